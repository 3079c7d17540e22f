// Stand-in for MPAndroidChart 2.x (not served by any registry here): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;

import java.util.ArrayList;
import java.util.List;

/** Holds the data, legend and description; subclasses draw the data into the area left for it. */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    private String description = "";
    private int descriptionColor = 0xFF000000;
    private String noDataText = "No chart data available.";
    private final Legend legend = new Legend();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the data and redraws. */
    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    /** Drawn at the bottom right; an empty text draws nothing. */
    public void setDescription(String description) {
        this.description = description == null ? "" : description;
        invalidate();
    }

    public void setDescriptionColor(int color) {
        descriptionColor = color;
        invalidate();
    }

    /** Shown while there are no entries. */
    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    /** No animation here: the data is drawn at once. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Sets the text paint and returns it. */
    protected Paint text(int color, float sizeDp, Paint.Align align) {
        textPaint.setColor(color);
        textPaint.setTextSize(dp(sizeDp));
        textPaint.setTextAlign(align);
        return textPaint;
    }

    protected void drawNoData(Canvas canvas) {
        canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, text(0xFFF7BD33, 12f, Paint.Align.CENTER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getEntryCount() == 0) {
            drawNoData(canvas);
            return;
        }
        RectF area = new RectF(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (legend.isEnabled() && legend.getPosition() == Legend.LegendPosition.ABOVE_CHART_CENTER) {
            area.top += drawLegend(canvas, area);
        }
        if (!description.isEmpty()) {
            Paint p = text(descriptionColor, 9f, Paint.Align.RIGHT);
            canvas.drawText(description, area.right - dp(4), area.bottom - dp(4), p);
            area.bottom -= p.getTextSize() + dp(6);
        }
        drawData(canvas, area);
    }

    /** One colour box and name per data set, centred in a row; returns the row's height. */
    private float drawLegend(Canvas canvas, RectF area) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        legendItems(labels, colors);
        Paint p = text(legend.getTextColor(), 11f, Paint.Align.LEFT);
        float box = p.getTextSize(), gap = dp(8), width = 0;
        for (String label : labels) width += box + dp(4) + p.measureText(label) + gap;
        float x = area.centerX() - width / 2, y = area.top + dp(4);
        for (int i = 0; i < labels.size(); i++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors.get(i));
            canvas.drawRect(x, y, x + box, y + box, paint);
            x += box + dp(4);
            canvas.drawText(labels.get(i), x, y + box * 0.85f, p);
            x += p.measureText(labels.get(i)) + gap;
        }
        return box + dp(8);
    }

    protected void legendItems(List<String> labels, List<Integer> colors) {
        for (DataSet<?> set : data.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor(0));
        }
    }

    /** Draws the data into the area that the legend and description leave. */
    protected abstract void drawData(Canvas canvas, RectF area);
}
