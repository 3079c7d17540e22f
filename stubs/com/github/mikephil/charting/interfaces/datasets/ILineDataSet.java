// Stand-in for MPAndroidChart 2.x (not served by any registry here): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.interfaces.datasets;

/** The type line data sets are collected under for LineData; LineDataSet is its implementation. */
public interface ILineDataSet {
}
