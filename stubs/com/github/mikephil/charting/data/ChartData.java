// Stand-in for MPAndroidChart 2.x (not served by any registry here): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.util.List;

/** The x labels (label i names x index i) and the data sets of one chart. */
public abstract class ChartData<D extends DataSet<? extends Entry>> {
    private final List<String> xVals;
    private final List<D> dataSets;
    private ValueFormatter formatter = new ValueFormatter() {
        private final DecimalFormat format = new DecimalFormat("###,###,##0.##");

        @Override
        public String getFormattedValue(float value) {
            return format.format(value);
        }
    };

    protected ChartData(List<String> xVals, List<D> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public List<D> getDataSets() {
        return dataSets;
    }

    /** The number of x positions: every label and every entry's index gets one. */
    public int getXValCount() {
        int count = xVals.size();
        for (D set : dataSets) {
            for (Entry e : set.getEntries()) count = Math.max(count, e.getXIndex() + 1);
        }
        return count;
    }

    public int getEntryCount() {
        int count = 0;
        for (D set : dataSets) count += set.getEntries().size();
        return count;
    }

    /** The smallest (max = false) or largest y value of all entries; 0 when there are none. */
    public float getYBound(boolean max) {
        float bound = Float.NaN;
        for (D set : dataSets) {
            for (Entry e : set.getEntries()) {
                if (Float.isNaN(bound) || (max ? e.getVal() > bound : e.getVal() < bound)) bound = e.getVal();
            }
        }
        return Float.isNaN(bound) ? 0f : bound;
    }

    public void setValueTextColor(int color) {
        for (D set : dataSets) set.setValueTextColor(color);
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        for (D set : dataSets) set.setValueTextSize(size);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return formatter;
    }
}
