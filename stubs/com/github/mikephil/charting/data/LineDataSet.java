// Stand-in for MPAndroidChart 2.x (not served by any registry here): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** A line through its entries, with a circle on each point. Widths and radii are in dp. */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private int[] circleColors = {0xFF8CEAFF};
    private int circleHoleColor = 0xFFFFFFFF;
    private boolean cubic;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    /** Colours are used in turn, one per point. */
    public void setCircleColors(int[] colors) {
        if (colors.length > 0) circleColors = colors;
    }

    public int getCircleColor(int index) {
        return circleColors[index % circleColors.length];
    }

    public void setCircleColorHole(int color) {
        circleHoleColor = color;
    }

    public int getCircleHoleColor() {
        return circleHoleColor;
    }

    /** Draws a smooth curve instead of straight segments. */
    public void setDrawCubic(boolean enabled) {
        cubic = enabled;
    }

    public boolean isDrawCubicEnabled() {
        return cubic;
    }
}
