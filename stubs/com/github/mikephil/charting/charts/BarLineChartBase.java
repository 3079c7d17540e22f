// Stand-in for MPAndroidChart 2.x (not served by any registry here): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

import java.text.DecimalFormat;
import java.util.List;

/**
 * A chart with one x slot per x index and a y scale. The left axis sets the scale, the right one
 * repeats its labels. Zoom and drag act on x only: the view shows a window one chart wide onto
 * data that is scale charts wide.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private static final int GRID_COLOR = 0x80A0A0A0;
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final DecimalFormat axisFormat = new DecimalFormat("###,###,##0.#");
    private boolean drawGridBackground = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private float scale = 1f;
    private float offset;
    private float lastX;
    private ScaleGestureDetector scaler;
    private final RectF content = new RectF();
    private float yMin, yMax, slot;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    /** Scaling here is always x only, as the callers ask with pinch zoom off. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** Undoes all zoom and drag. */
    public void fitScreen() {
        scale = 1f;
        offset = 0f;
        invalidate();
    }

    /**
     * Multiplies the x scale by scaleX, keeping the data under pixel x in place; a point right of
     * the chart keeps the newest end in view. The scale never drops below 1, and y is not scaled.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        float width = content.width() > 0 ? content.width() : getWidth();
        float left = content.width() > 0 ? content.left : 0f;
        float focus = width > 0 ? Math.max(0f, Math.min(1f, (x - left) / width)) : (x > 0 ? 1f : 0f);
        float newScale = Math.max(1f, scale * scaleX);
        offset = (offset + focus) / scale * newScale - focus;
        scale = newScale;
        pan(0f);
    }

    private void pan(float by) {
        offset = Math.max(0f, Math.min(scale - 1f, offset + by));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragEnabled && !scaleEnabled) return super.onTouchEvent(event);
        if (scaleEnabled) {
            if (scaler == null) scaler = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    zoom(detector.getScaleFactor(), 1f, detector.getFocusX(), detector.getFocusY());
                    return true;
                }
            });
            scaler.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragEnabled && event.getPointerCount() == 1
                && content.width() > 0) {
            pan((lastX - event.getX()) / content.width());
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        }
        lastX = event.getX();
        return true;
    }

    /** The centre of x index i in pixels. */
    protected float xFor(int i) {
        return content.left - offset * content.width() + (i + 0.5f) * slot;
    }

    /** Pixels of y value v on the left axis scale. */
    protected float yFor(float v) {
        return content.bottom - (v - yMin) / (yMax - yMin) * content.height();
    }

    /** The width of one x slot in pixels. */
    protected float slot() {
        return slot;
    }

    /** The y value bars stand on. */
    protected float base() {
        return Math.max(yMin, Math.min(yMax, 0f));
    }

    /** Whether bars must reach down to zero. */
    protected abstract boolean startAtZero();

    protected abstract void drawSeries(Canvas canvas);

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        yMin = data.getYBound(false);
        yMax = data.getYBound(true);
        for (LimitLine line : axisLeft.getLimitLines()) {
            yMin = Math.min(yMin, line.getLimit());
            yMax = Math.max(yMax, line.getLimit());
        }
        boolean fixedMin = !Float.isNaN(axisLeft.getAxisMinValue());
        if (fixedMin) yMin = axisLeft.getAxisMinValue();
        else if (startAtZero()) yMin = Math.min(0f, yMin);
        // The room above the top value (for its label) is a tenth of the range shown.
        float pad = yMax > yMin ? (yMax - yMin) * 0.1f : Math.max(1f, Math.abs(yMax) * 0.1f);
        if (!fixedMin && !startAtZero()) yMin -= pad;
        yMax = Math.max(yMax, yMin) + pad;

        List<String> labels = data.getXVals();
        Paint xPaint = text(xAxis.getTextColor(), xAxis.getTextSize(), Paint.Align.CENTER);
        float textHeight = xPaint.getTextSize(), labelWidth = 0;
        for (String label : labels) labelWidth = Math.max(labelWidth, xPaint.measureText(label));
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());
        float sin = (float) Math.abs(Math.sin(angle)), cos = (float) Math.abs(Math.cos(angle));
        boolean xLabels = xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        content.set(area.left + dp(4), area.top + dp(8), area.right - dp(4), area.bottom - dp(4));
        if (xLabels) content.bottom -= labelWidth * sin + textHeight * cos + dp(4);
        content.left += axisWidth(axisLeft);
        content.right -= axisWidth(axisRight);
        if (content.width() <= 0 || content.height() <= 0) return;
        slot = content.width() * scale / Math.max(1, data.getXValCount());

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, paint);
        }
        paint.setStrokeWidth(dp(0.5f));
        paint.setColor(GRID_COLOR);
        for (int i = 0; i <= 4; i++) {
            float v = yMin + (yMax - yMin) * i / 4, y = yFor(v);
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) canvas.drawLine(content.left, y, content.right, y, paint);
            drawAxisLabel(canvas, axisLeft, axisFormat.format(v), content.left - dp(4), y, Paint.Align.RIGHT);
            drawAxisLabel(canvas, axisRight, axisFormat.format(v), content.right + dp(4), y, Paint.Align.LEFT);
        }

        canvas.save();
        canvas.clipRect(content.left, area.top, content.right, area.bottom);
        float need = sin > 0.5f ? textHeight * 1.3f : labelWidth + dp(4);
        int step = Math.max(1, (int) Math.ceil(need / Math.max(1f, slot)));
        for (int i = 0; i < data.getXValCount(); i++) {
            float x = xFor(i);
            if (x < content.left - slot || x > content.right + slot) continue;
            if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(GRID_COLOR);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (!xLabels || i >= labels.size() || i % step != 0) continue;
            xPaint = text(xAxis.getTextColor(), xAxis.getTextSize(), Paint.Align.CENTER);
            if (angle == 0) {
                canvas.drawText(labels.get(i), x, content.bottom + dp(2) + textHeight, xPaint);
            } else {
                canvas.save();
                canvas.rotate(xAxis.getLabelRotationAngle(), x, content.bottom + dp(4));
                xPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(labels.get(i), x, content.bottom + dp(4) + textHeight / 3, xPaint);
                canvas.restore();
            }
        }
        canvas.clipRect(content);
        drawSeries(canvas);
        canvas.restore();

        paint.setStrokeWidth(dp(1.5f));
        paint.setColor(0xFFED5B5B);
        for (LimitLine line : axisLeft.getLimitLines()) {
            float y = yFor(line.getLimit());
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
    }

    private float axisWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0f;
        Paint p = text(axis.getTextColor(), 10f, Paint.Align.LEFT);
        return Math.max(p.measureText(axisFormat.format(yMin)), p.measureText(axisFormat.format(yMax))) + dp(6);
    }

    private void drawAxisLabel(Canvas canvas, YAxis axis, String label, float x, float y, Paint.Align align) {
        if (axis.isEnabled() && axis.isDrawLabelsEnabled()) {
            Paint p = text(axis.getTextColor(), 10f, align);
            canvas.drawText(label, x, y + p.getTextSize() / 3, p);
        }
    }

    /** Draws the value of an entry above pixel (x, y) in its set's value colour and size. */
    protected void drawValue(Canvas canvas, com.github.mikephil.charting.data.DataSet<?> set, float value, float x, float y) {
        if (!set.isDrawValuesEnabled()) return;
        Paint p = text(set.getValueTextColor(), set.getValueTextSize(), Paint.Align.CENTER);
        String label = data.getValueFormatter().getFormattedValue(value);
        if (p.measureText(label) <= slot * 1.5f) canvas.drawText(label, x, y - dp(3), p);
    }
}
