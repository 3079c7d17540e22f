// Stand-in for CircularMusicProgressBar (not served by any registry here): its image cut to a circle, with the progress as an arc round it.
package info.abdolahi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Draws its image inside a ring whose arc, clockwise from the top, shows the value in percent. */
public class CircularMusicProgressBar extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final RectF ring = new RectF();
    private float value;

    public CircularMusicProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /** The progress in percent, 0..100. */
    public void setValue(float newValue) {
        value = Math.max(0f, Math.min(100f, newValue));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 16, cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2 - stroke / 2;
        canvas.save();
        clip.reset();
        clip.addCircle(cx, cy, Math.max(0f, r - stroke / 2), Path.Direction.CW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        if (size <= 0) return;
        ring.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFBDBDBD);
        canvas.drawOval(ring, paint);
        paint.setColor(0xFF43A047);
        canvas.drawArc(ring, -90f, value * 3.6f, false, paint);
    }
}
