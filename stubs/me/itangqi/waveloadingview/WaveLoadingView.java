// Stand-in for WaveLoadingView (not served by any registry here): a round view filled with a wave to its progress level, with three titles.
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Fills a circle from the bottom up to progress percent (clamped to 0..100) with a wave in the
 * wave colour, and writes the top, centre and bottom titles over it. While animated, the wave
 * moves sideways on each redraw.
 */
public class WaveLoadingView extends View {
    private static final long FRAME_MILLIS = 40;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int progress;
    private int waveColor = 0xFF4FC3F7;
    private String topTitle, centerTitle, bottomTitle;
    private int topTitleColor = 0xFF212121, centerTitleColor = 0xFF212121, bottomTitleColor = 0xFF212121;
    private float phase;
    private long animDuration = 2000;
    private boolean animating;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            phase += (float) (2 * Math.PI * FRAME_MILLIS / animDuration);
            invalidate();
            if (animating) postDelayed(this, FRAME_MILLIS);
        }
    };

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The level in percent; values outside 0..100 draw as empty or full. */
    public void setProgressValue(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setWaveColor(int color) {
        waveColor = color;
        invalidate();
    }

    public void setTopTitle(String title) {
        topTitle = title;
        invalidate();
    }

    public void setCenterTitle(String title) {
        centerTitle = title;
        invalidate();
    }

    public void setBottomTitle(String title) {
        bottomTitle = title;
        invalidate();
    }

    public void setTopTitleColor(int color) {
        topTitleColor = color;
        invalidate();
    }

    public void setCenterTitleColor(int color) {
        centerTitleColor = color;
        invalidate();
    }

    public void setBottomTitleColor(int color) {
        bottomTitleColor = color;
        invalidate();
    }

    /** The time the wave takes to move on by one wavelength. */
    public void setAnimDuration(long millis) {
        if (millis > 0) animDuration = millis;
    }

    /** Starts moving the wave. */
    public void startAnimation() {
        if (!animating) {
            animating = true;
            post(frame);
        }
    }

    /** Stops the wave where it is. */
    public void endAnimation() {
        animating = false;
        removeCallbacks(frame);
    }

    public void pauseAnimation() {
        endAnimation();
    }

    public void resumeAnimation() {
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        endAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) return;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float r = size / 2, border = size / 40;

        canvas.save();
        path.reset();
        path.addCircle(cx, cy, r - border, Path.Direction.CW);
        canvas.clipPath(path);
        float level = Math.max(0, Math.min(100, progress)) / 100f;
        float surface = cy + r - level * 2 * r, amplitude = level > 0 && level < 1 ? size / 25 : 0;
        path.reset();
        path.moveTo(cx - r, cy + r);
        for (float x = cx - r; x <= cx + r; x += size / 50) {
            path.lineTo(x, surface + amplitude * (float) Math.sin((x - cx + r) / size * 4 * Math.PI + phase));
        }
        path.lineTo(cx + r, cy + r);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(waveColor);
        canvas.drawPath(path, paint);
        canvas.restore();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(border);
        canvas.drawCircle(cx, cy, r - border / 2, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        drawTitle(canvas, topTitle, topTitleColor, size / 10, cx, cy - r / 2, r);
        drawTitle(canvas, centerTitle, centerTitleColor, size / 6, cx, cy, r);
        drawTitle(canvas, bottomTitle, bottomTitleColor, size / 10, cx, cy + r / 2, r);
    }

    private void drawTitle(Canvas canvas, String title, int color, float textSize, float x, float y, float r) {
        if (title == null || title.isEmpty()) return;
        paint.setColor(color);
        paint.setTextSize(textSize);
        // A title wider than the circle is made smaller until it fits.
        textSize = Math.min(textSize, textSize * 1.6f * r / paint.measureText(title));
        paint.setTextSize(textSize);
        canvas.drawText(title, x, y + textSize / 3, paint);
    }
}
