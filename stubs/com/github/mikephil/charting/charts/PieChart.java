// Stand-in for MPAndroidChart 2.x (not served by any registry here): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;

/**
 * One slice per entry, clockwise from the top, each sized by its share of the total and labelled
 * with its value and x label; with a hole the slices are drawn as a ring.
 */
public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = 0xFFFFFFFF;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int transparentCircleColor = 0xFFFFFFFF;
    private int[] highlighted;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws each value as its percentage of the total. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
        invalidate();
    }

    /** No centre text is ever set by the callers, so there is nothing to draw there. */
    public void setDrawCenterText(boolean enabled) {
    }

    /** See setDrawCenterText. */
    public void setCenterTextColor(int color) {
    }

    /** See setDrawCenterText. */
    public void setCenterTextSize(float size) {
    }

    public void setHoleColor(int color) {
        holeColor = color;
        invalidate();
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    /** A translucent ring round the hole, in percent of the radius; it shows only if wider than the hole. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
        invalidate();
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
        invalidate();
    }

    /** The pie is not turned by touch here. */
    public void setRotationEnabled(boolean enabled) {
    }

    /** Pulls the slices at these x indices out a little; null clears them. */
    public void highlightValues(int[] xIndices) {
        highlighted = xIndices;
        invalidate();
    }

    private boolean isHighlighted(int xIndex) {
        if (highlighted != null) {
            for (int i : highlighted) if (i == xIndex) return true;
        }
        return false;
    }

    @Override
    protected void legendItems(List<String> labels, List<Integer> colors) {
        PieDataSet set = data.getDataSets().get(0);
        for (int i = 0; i < set.getEntries().size(); i++) {
            int x = set.getEntries().get(i).getXIndex();
            labels.add(x < data.getXVals().size() ? data.getXVals().get(x) : "");
            colors.add(set.getColor(i));
        }
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        PieDataSet set = data.getDataSets().get(0);
        List<Entry> entries = set.getEntries();
        float total = 0;
        for (Entry e : entries) total += Math.abs(e.getVal());
        if (!(total > 0) || Float.isInfinite(total)) {
            drawNoData(canvas);
            return;
        }
        float cx = area.centerX(), cy = area.centerY();
        float r = Math.min(area.width(), area.height()) / 2 - dp(8);
        if (r <= 0) return;
        float inner = drawHole ? r * holeRadius / 100 : 0f;
        float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / r);
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float sweep = 360f * Math.abs(e.getVal()) / total;
            double mid = Math.toRadians(angle + sweep / 2);
            float shift = isHighlighted(e.getXIndex()) ? dp(6) : 0f;
            float ox = cx + shift * (float) Math.cos(mid), oy = cy + shift * (float) Math.sin(mid);
            float start = angle + (sweep > gap ? gap / 2 : 0), arc = sweep > gap ? sweep - gap : sweep;
            Path slice = new Path();
            slice.arcTo(new RectF(ox - r, oy - r, ox + r, oy + r), start, arc);
            if (inner > 0) slice.arcTo(new RectF(ox - inner, oy - inner, ox + inner, oy + inner), start + arc, -arc);
            else slice.lineTo(ox, oy);
            slice.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawPath(slice, paint);
            if (set.isDrawValuesEnabled()) {
                float tr = inner > 0 ? (r + inner) / 2 : r * 0.65f;
                float tx = ox + tr * (float) Math.cos(mid), ty = oy + tr * (float) Math.sin(mid);
                Paint p = text(set.getValueTextColor(), set.getValueTextSize(), Paint.Align.CENTER);
                float value = usePercentValues ? Math.abs(e.getVal()) / total * 100f : e.getVal();
                canvas.drawText(data.getValueFormatter().getFormattedValue(value), tx, ty, p);
                if (e.getXIndex() < data.getXVals().size()) {
                    canvas.drawText(data.getXVals().get(e.getXIndex()), tx, ty + p.getTextSize() * 1.2f, p);
                }
            }
            angle += sweep;
        }
        if (drawHole && transparentCircleRadius > holeRadius) {
            float outer = r * transparentCircleRadius / 100;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(outer - inner);
            paint.setColor(transparentCircleColor & 0x00FFFFFF | 0x64000000);
            canvas.drawCircle(cx, cy, (outer + inner) / 2, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        if (inner > 0) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, inner, paint);
        }
    }
}
