/*
 * Builds and immediately starts property animations on a single view: scale-and-fade entrances,
 * vertical bounces, a flip around the Y axis, slides from the right or bottom, and a wobble. The
 * class keeps no state, and each call creates new animators, so calling one twice on the same view
 * starts a second animation that competes with the first. The methods that return a value hand
 * back one ObjectAnimator that is already running, which lets the caller attach a listener to it.
 * Where that animator sits inside an AnimatorSet, it is only one child of the set, and the set
 * itself is not returned.
 */
package com.lorvaria.easyfit;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

class AnimationUtils {
    /**
     * Scales the holder's itemView from 45% to full size on both axes while it fades in from
     * invisible. Here the 400 ms is set on each child animator rather than on the set, so all
     * three finish together.
     */
    static void animateItemEntrance(RecyclerView.ViewHolder vh) {
        AnimatorSet scaleUpYY = new AnimatorSet();
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(vh.itemView, View.SCALE_Y, 0.45f, 1.0F);
        scaleUpY.setDuration(400);
        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(vh.itemView, View.SCALE_X, 0.45f, 1.0F);
        scaleUpX.setDuration(400);
        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(vh.itemView, View.ALPHA, 0.0F, 1.0F);
        alphaIn.setDuration(400);
        scaleUpYY.playTogether(scaleUpY, scaleUpX, alphaIn);
        scaleUpYY.start();
    }

    /**
     * Moves the view up 30 px, back to rest, up 15 px and back again, over 300 ms. The five
     * keyframes are evenly spaced, so each of the four legs takes 75 ms. Because the animation
     * starts at 0, any translationY already on the view is replaced.
     */
    static ObjectAnimator bounceVertically(View v) {
        ObjectAnimator bounceY = ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, 0f, -30f, 0f, -15f, 0f);
        bounceY.setDuration(300);
        bounceY.start();
        return bounceY;
    }

    /**
     * Uses the same keyframes as bounceVertically with a caller-chosen length; a duration of 600
     * gives four legs of 150 ms each.
     */
    static ObjectAnimator bounceVerticallyWithDuration(View v, int duration) {
        ObjectAnimator bounceY = ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, 0f, -30f, 0f, -15f, 0f);
        bounceY.setDuration(duration);
        bounceY.start();
        return bounceY;
    }

    static void zoomIn(View v, int duration) {
        try {
            // Normal, final values are 1.0F for all
            final AnimatorSet zoomY = new AnimatorSet();
            final ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, View.SCALE_Y, 0.45f, 1.0F);
            final ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, View.SCALE_X, 0.45f, 1.0F);
            final ObjectAnimator alpha = ObjectAnimator.ofFloat(v, View.ALPHA, 0.0F, 1.0F);

            // setDuration on the set overrides each child's own duration, which keeps the scale
            // and alpha animators in step.
            zoomY.setDuration(duration);
            zoomY.playTogether(scaleY, scaleX, alpha);
            zoomY.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void flipIn(View v, int duration) {
        // Flip in around the Y-axis: starts edge-on at 90 degrees, swings
        // between -15 and 15 degrees and settles at 0 while fading in.
        AnimatorSet flipInY = new AnimatorSet();
        ObjectAnimator flipMe_width = ObjectAnimator.ofFloat(v, View.ROTATION_Y, 90f, -15f, 15f, 0);

        // Four evenly spaced alpha keyframes start at 0.25, so the view is partly visible from the
        // first frame. With a duration of 900, both the rotation and the fade move from one
        // keyframe to the next every 300 ms.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(v, View.ALPHA, 0.25f, 0.5f, 0.75f, 1f);

        flipInY.setDuration(duration);
        flipInY.playTogether(flipMe_width, alpha);
        flipInY.start();
    }


    /**
     * Starts the view shifted right by the distance from its left edge to the parent's right edge,
     * so it begins at the parent's edge, then slides back to its laid-out place while fading in.
     * For example, a parent width of 1080 and a left of 40 give a start offset of 1040 px. Before
     * layout, both values are 0, which turns the slide into a fade only.
     */
    static void slideInFromRight(View v, int duration) {
        try {
            // A detached view has a null parent and a non-ViewGroup parent fails the cast; both
            // cases end in the catch below.
            ViewGroup parent = (ViewGroup) v.getParent();
            int width = parent.getWidth() - v.getLeft();
            AnimatorSet slideInRight = new AnimatorSet();
            ObjectAnimator alphaIn = ObjectAnimator.ofFloat(v, View.ALPHA, 0.0F, 1.0F);
            ObjectAnimator tranlateX = ObjectAnimator.ofFloat(v, View.TRANSLATION_X, width, 0F);
            slideInRight.setDuration(duration);
            slideInRight.playTogether(alphaIn, tranlateX);
            slideInRight.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Over 1000 ms the view shrinks to 90%, swells to 110% while rocking between -3 and 3 degrees,
     * then returns to scale 1 and rotation 0. Each property has ten keyframes, so there are nine
     * intervals of about 111 ms, and the scale and rotation frames line up one to one.
     */
    static void wobble(View v) {
        try {
            AnimatorSet wobbleInY = new AnimatorSet();
            //Normal, = 1.0F
            final ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, View.SCALE_X, 1.0F, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f,1.1f,1.1f, 1.1f,1.0F);
            final ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, View.SCALE_Y, 1.0F, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f,1.1f, 1.1f,1.1f,1.0F);
            final ObjectAnimator rotation = ObjectAnimator.ofFloat(v, View.ROTATION, 0F, -3f, -3f, 3f, -3f, 3f,-3f, 3f,-3f,0F);

            wobbleInY.setDuration(1000);
            wobbleInY.playTogether(scaleX, scaleY,rotation);
            wobbleInY.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the same keyframes as wobble with a caller-supplied duration and the same
     * print-and-continue error handling.
     */
    static void wobbleWithDuration(View v, int duration) {
        try {
           final AnimatorSet wobbleInY = new AnimatorSet();
            //Normal, = 1.0F
            final ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, View.SCALE_X, 1.0F, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f,1.1f,1.1f, 1.1f,1.0F);
            final ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, View.SCALE_Y, 1.0F, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f,1.1f, 1.1f,1.1f,1.0F);
            final ObjectAnimator rotation = ObjectAnimator.ofFloat(v, View.ROTATION, 0F, -3f, -3f, 3f, -3f, 3f,-3f, 3f,-3f,0F);

            wobbleInY.setDuration(duration);
            wobbleInY.playTogether(scaleX, scaleY,rotation);
            wobbleInY.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the wobble without a try/catch, so errors reach the caller. It returns only the SCALE_X
     * child, which starts and ends with the set because every child shares the same duration.
     */
    static ObjectAnimator wobbleAnimator(View v, int duration) {
        final AnimatorSet wobbleInY = new AnimatorSet();
        //Normal, = 1.0F
        final ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, View.SCALE_X, 1.0F, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f,1.1f,1.1f, 1.1f,1.0F);
        final ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, View.SCALE_Y, 1.0F, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f,1.1f, 1.1f,1.1f,1.0F);
        final ObjectAnimator rotation = ObjectAnimator.ofFloat(v, View.ROTATION, 0F, -3f, -3f, 3f, -3f, 3f,-3f, 3f,-3f,0F);

        wobbleInY.setDuration(duration);
        wobbleInY.playTogether(scaleX, scaleY,rotation);
        wobbleInY.start();
        return scaleX;
    }

    /**
     * Runs the same flip as flipIn and returns the ROTATION_Y child.
     */
    static ObjectAnimator flipInAnimator(View v, int duration) {
        // Flip in around the Y-axis: starts edge-on at 90 degrees, swings
        // between -15 and 15 degrees and settles at 0 while fading in.
        final AnimatorSet flipInY = new AnimatorSet();
        final ObjectAnimator flipMe_width = ObjectAnimator.ofFloat(v, View.ROTATION_Y, 90f, -15f, 15f, 0);

        final ObjectAnimator alpha = ObjectAnimator.ofFloat(v, View.ALPHA, 0.25f, 0.5f, 0.75f, 1f);

        flipInY.setDuration(duration);
        flipInY.playTogether(flipMe_width,alpha);
        flipInY.start();

        return flipMe_width;
    }

    /**
     * Runs the same zoom as zoomIn without exception handling and returns the SCALE_Y child.
     */
    static ObjectAnimator zoomInAnimator(View v, int duration) {
        // Normal, final values are 1.0F for all
        final AnimatorSet zoomY = new AnimatorSet();
        final ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, View.SCALE_Y, 0.45f, 1.0F);
        final ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, View.SCALE_X, 0.45f, 1.0F);
        final ObjectAnimator alpha = ObjectAnimator.ofFloat(v, View.ALPHA, 0.0F, 1.0F);

        zoomY.setDuration(duration);
        zoomY.playTogether(scaleY, scaleX, alpha);
        zoomY.start();

        return scaleY;
    }

    /**
     * Starts the view 480 minus its top offset below its laid-out position, then slides it up to
     * translation 0 while it fades in. For example, a view at top 100 starts 380 px lower. The
     * method returns the alpha child.
     */
    static ObjectAnimator slideInFromBottom(View v, int duration) {
        int height = 480 - v.getTop();
        AnimatorSet slide = new AnimatorSet();
        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(v, View.ALPHA, 0.0F, 1.0F);
        ObjectAnimator tranlateY = ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, height, 0F);
        slide.setDuration(duration);
        slide.playTogether(alphaIn, tranlateY);
        slide.start();
        return alphaIn;
    }
}
