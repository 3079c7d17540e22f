// Stand-in for MPAndroidChart 2.x (not served by any registry here): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.data;

import java.util.List;

/** One slice per entry, sized by its value. */
public class PieDataSet extends DataSet<Entry> {
    private float sliceSpace;

    public PieDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /** Gap between slices, in dp. */
    public void setSliceSpace(float space) {
        sliceSpace = space;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }
}
