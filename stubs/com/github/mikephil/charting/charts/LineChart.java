// Stand-in for MPAndroidChart 2.x (not served by any registry here): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/** A line through each set's entries in x order, with a circle and the value at every point. */
public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean startAtZero() {
        return false;
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            Path path = new Path();
            float px = 0, py = 0;
            for (int i = 0; i < entries.size(); i++) {
                float x = xFor(entries.get(i).getXIndex()), y = yFor(entries.get(i).getVal());
                // Each curved segment puts its control points halfway between the two x positions,
                // at each point's own height, so the bend is always the same; the library's cubic
                // mode bends by an adjustable cubic intensity instead.
                if (i == 0) path.moveTo(x, y);
                else if (set.isDrawCubicEnabled()) path.cubicTo((px + x) / 2, py, (px + x) / 2, y, x, y);
                else path.lineTo(x, y);
                px = x;
                py = y;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor(0));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            float r = dp(set.getCircleRadius());
            for (int i = 0; i < entries.size(); i++) {
                float x = xFor(entries.get(i).getXIndex()), y = yFor(entries.get(i).getVal());
                paint.setColor(set.getCircleColor(i));
                canvas.drawCircle(x, y, r, paint);
                paint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(x, y, r / 2, paint);
                drawValue(canvas, set, entries.get(i).getVal(), x, y - r);
            }
        }
    }
}
