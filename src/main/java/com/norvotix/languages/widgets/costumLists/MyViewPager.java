/*
 * A ViewPager whose page scrolls run for 700 ms with an accelerate-decelerate curve. The
 * constructor uses reflection to replace the pager's private mScroller field with a
 * FixedDurationScroller. If that lookup or assignment throws, the stack trace is printed and the
 * default scroller stays in place.
 */
package com.norvotix.languages.widgets.costumLists;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class MyViewPager extends ViewPager{

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Swap the pager's private scroller for one with a fixed scroll duration
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(this, new MyViewPager.FixedDurationScroller(getContext()));
        } catch (Exception re) {
            re.printStackTrace();
        }
    }

    public final class FixedDurationScroller extends Scroller {
        public FixedDurationScroller(Context context) {
            super(context, new AccelerateDecelerateInterpolator());
        }

        @Override
        public final void startScroll(int x, int y, int dx, int dy, int duration) {

            // The requested duration is discarded, so every scroll started through this method
            // takes 700 ms.
            super.startScroll(x, y, dx, dy, 700);
        }
    }
}
