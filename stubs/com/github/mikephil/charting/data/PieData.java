// Stand-in for MPAndroidChart 2.x (not served by any registry here): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.Collections;

/** Slice i is named by xVals[i]. */
public class PieData extends ChartData<PieDataSet> {
    public PieData(String[] xVals, PieDataSet dataSet) {
        super(Arrays.asList(xVals), Collections.singletonList(dataSet));
    }
}
