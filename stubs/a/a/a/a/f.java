// Stand-in for the tutorial overlay library (not served by any registry here; the callers' names are kept): a full-screen prompt over a target view.
package a.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Darkens the screen in the mask colour except for a circle round the target, and shows the
 * content text with the dismiss text under it. A tap on the dismiss text, or anywhere when
 * dismissing on touch, removes it and tells the listener.
 */
public class f extends View {
    private View target;
    private int padding;
    private boolean dismissOnTouch;
    private int contentColor = Color.WHITE;
    private int maskColor = 0xDE000000;
    private int dismissColor = Color.WHITE;
    private e listener;
    private CharSequence dismissText = "";
    private CharSequence contentText = "";
    private final RectF dismissBounds = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean dismissed;

    f(Context context) {
        super(context);
        setClickable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] own = new int[2], at = new int[2];
        getLocationInWindow(own);
        float cx = getWidth() / 2f, cy = getHeight() / 3f, radius = 0;
        if (target != null && target.getWidth() > 0) {
            target.getLocationInWindow(at);
            cx = at[0] - own[0] + target.getWidth() / 2f;
            cy = at[1] - own[1] + target.getHeight() / 2f;
            radius = Math.max(0, Math.max(target.getWidth(), target.getHeight()) / 2f + padding);
        }
        Path mask = new Path();
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (radius > 0) mask.addCircle(cx, cy, radius, Path.Direction.CW);
        paint.setColor(maskColor);
        canvas.drawPath(mask, paint);

        float density = getResources().getDisplayMetrics().density, margin = 24 * density;
        int width = (int) Math.max(1, getWidth() - 2 * margin);
        TextPaint text = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        text.setTextSize(18 * density);
        text.setColor(contentColor);
        StaticLayout content = new StaticLayout(contentText, text, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        TextPaint button = new TextPaint(text);
        button.setFakeBoldText(true);
        button.setColor(dismissColor);
        StaticLayout dismiss = new StaticLayout(dismissText, button, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        float height = content.getHeight() + margin + dismiss.getHeight();
        float top = cy < getHeight() / 2f ? cy + radius + margin : cy - radius - margin - height;
        top = Math.max(margin, Math.min(getHeight() - margin - height, top));
        canvas.save();
        canvas.translate(margin, top);
        content.draw(canvas);
        canvas.translate(0, content.getHeight() + margin);
        dismiss.draw(canvas);
        canvas.restore();
        float dismissTop = top + content.getHeight() + margin;
        dismissBounds.set(margin, dismissTop - margin / 2, margin + width, dismissTop + dismiss.getHeight() + margin / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP
                && (dismissOnTouch || dismissBounds.contains(event.getX(), event.getY()))) {
            dismiss();
        }
        return true;
    }

    private void dismiss() {
        if (dismissed) return;
        dismissed = true;
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (listener != null) listener.b(this);
    }

    /** Builds and shows an overlay on an activity. */
    public static class a_2 {
        private final Activity activity;
        private final f view;
        private int delay;

        public a_2(Activity activity) {
            this.activity = activity;
            view = new f(activity);
        }

        /** The view to leave uncovered. */
        public a_2 a(View target) {
            view.target = target;
            return this;
        }

        /** Pixels added to the target's circle; negative values shrink it. */
        public a_2 e(int padding) {
            view.padding = padding;
            return this;
        }

        /** Whether a tap anywhere dismisses, not only one on the dismiss text. */
        public a_2 a(boolean dismissOnTouch) {
            view.dismissOnTouch = dismissOnTouch;
            return this;
        }

        /** Colour of the content text. */
        public a_2 b(int color) {
            view.contentColor = color;
            return this;
        }

        /** Colour that darkens the screen. */
        public a_2 a(int color) {
            view.maskColor = color;
            return this;
        }

        /** Colour of the dismiss text. */
        public a_2 c(int color) {
            view.dismissColor = color;
            return this;
        }

        public a_2 a(e listener) {
            view.listener = listener;
            return this;
        }

        /** The dismiss text, such as "next". */
        public a_2 a(CharSequence text) {
            view.dismissText = text;
            return this;
        }

        /** The explanation shown. */
        public a_2 b(CharSequence text) {
            view.contentText = text;
            return this;
        }

        /** Milliseconds before the overlay shows. */
        public a_2 d(int millis) {
            delay = millis;
            return this;
        }

        /** Adds the overlay over the activity's content after the delay, then tells the listener. */
        public f b() {
            final ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
            root.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activity.isFinishing()) return;
                    root.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    if (view.listener != null) view.listener.a(view);
                }
            }, delay);
            return view;
        }
    }
}
