// Stand-in for MPAndroidChart 2.x (not served by any registry here): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    /** Pale green, yellow, orange, blue and pink. */
    public static final int[] VORDIPLOM_COLORS = {0xFFC0FF8C, 0xFFFFF78C, 0xFFFFD08C, 0xFF8CEAFF, 0xFFFF8C9D};
}
