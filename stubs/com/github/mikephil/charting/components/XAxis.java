// Stand-in for MPAndroidChart 2.x (not served by any registry here): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.components;

/** The x labels (text size in dp, rotation in degrees) and the vertical grid lines. */
public class XAxis extends ComponentBase {
    /** The one position the callers ask for, and where the chart draws the labels. */
    public enum XAxisPosition { BOTTOM }

    private float textSize = 10f;
    private boolean drawGridLines = true;
    private float labelRotationAngle;
    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
