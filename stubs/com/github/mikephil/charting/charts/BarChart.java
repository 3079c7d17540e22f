// Stand-in for MPAndroidChart 2.x (not served by any registry here): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** One bar per entry in its x slot, coloured by the set's colours in turn, with its value on top. */
public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean startAtZero() {
        return true;
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry e = set.getEntries().get(i);
                float x = xFor(e.getXIndex()), half = slot() * 0.35f;
                float top = yFor(Math.max(e.getVal(), base())), bottom = yFor(Math.min(e.getVal(), base()));
                paint.setColor(set.getColor(i));
                canvas.drawRect(x - half, top, x + half, bottom, paint);
                drawValue(canvas, set, e.getVal(), x, top);
            }
        }
    }
}
