// Stand-in for MPAndroidChart 2.x (not served by any registry here): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    public LineData(List<String> xVals, List<ILineDataSet> dataSets) {
        super(xVals, lineSets(dataSets));
    }

    private static List<LineDataSet> lineSets(List<ILineDataSet> dataSets) {
        List<LineDataSet> sets = new ArrayList<>();
        for (ILineDataSet set : dataSets) sets.add((LineDataSet) set);
        return sets;
    }
}
