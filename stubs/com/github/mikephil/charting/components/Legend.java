// Stand-in for MPAndroidChart 2.x (not served by any registry here): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.components;

/** The row of colour boxes and data set names drawn above the chart. */
public class Legend extends ComponentBase {
    /** The one place the callers ask for, and where the chart draws the legend. */
    public enum LegendPosition { ABOVE_CHART_CENTER }

    private LegendPosition position = LegendPosition.ABOVE_CHART_CENTER;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public LegendPosition getPosition() {
        return position;
    }
}
