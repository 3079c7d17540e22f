// Stand-in for MPAndroidChart 2.x (not served by any registry here): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.data;

import java.util.List;

/** Entries under one label, with the colours and value text they are drawn in. */
public abstract class DataSet<T extends Entry> {
    private final List<T> entries;
    private final String label;
    private int[] colors = {0xFF8CEAFF};
    private int valueTextColor = 0xFF000000;
    private float valueTextSize = 9f;
    private boolean drawValues = true;

    protected DataSet(List<T> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<T> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    /** Colours are used in turn, one per entry. */
    public void setColors(int[] colors) {
        if (colors.length > 0) this.colors = colors;
    }

    public void setColor(int color) {
        colors = new int[] {color};
    }

    public int getColor(int index) {
        return colors[index % colors.length];
    }

    /** Highlighting by touch is not drawn by this stand-in, so the colour is not needed. */
    public void setHighLightColor(int color) {
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
