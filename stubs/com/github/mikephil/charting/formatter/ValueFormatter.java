// Stand-in for MPAndroidChart 2.x (not served by any registry here): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.formatter;

/** Turns a drawn value into its text. */
public interface ValueFormatter {
    String getFormattedValue(float value);
}
