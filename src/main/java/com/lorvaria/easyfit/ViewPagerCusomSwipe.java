/*
 * Wraps a ViewPager so that page swiping by touch can be switched off at runtime. While the flag
 * is off, both touch hooks return false without calling the pager's own handling; while it is on,
 * they defer to it.
 */
package com.lorvaria.easyfit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerCusomSwipe extends ViewPager {
    //Used to disable the swipping in the viewpager
    private boolean swipingEnabled = true;

    public ViewPagerCusomSwipe(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here stops the pager from taking gestures away from its child views.
        if (swipingEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swipingEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }
    public void setSwipingPages(boolean enabled){
        swipingEnabled = enabled;//In case You want to disable swiping.
    }
}
