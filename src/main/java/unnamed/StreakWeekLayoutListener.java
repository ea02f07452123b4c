/*
 * The list's width is only known after layout, so this listener sizes the day cells from it and
 * then hands the fragment the new adapter for its entry animation; the constructor only stores
 * what that step needs.
 */
package unnamed;

import android.view.View;
import com.norvotix.fragments.streak.utils.AnimatedDigitView;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The streak end screen's week list is laid out: its days (one cell each across the list's width)
 * go into a StreakAdapter, and the screen's entry animation starts (step 0, 300 ms later). Runs once.
 */
public final class StreakWeekLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StreakCompletedFragment fragment;
    public final RecyclerView recyclerView;
    public final List days;
    public final View root;
    public final ImageView imageView;
    public final boolean showAnimHorizontal;
    public final TextView continueButton;
    public final int animationHeight;
    public final TextView topMessageTxt;
    public final View messageImageContainer;
    public final AnimatedDigitView digitView;
    public final int textColor;
    public final int bgColor;

    public StreakWeekLayoutListener(StreakCompletedFragment fragment, RecyclerView recyclerView, List days, View root, ImageView imageView,
            boolean showAnimHorizontal, TextView continueButton, int animationHeight, TextView topMessageTxt, View messageImageContainer,
            AnimatedDigitView digitView, int textColor, int bgColor) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.days = days;
        this.root = root;
        this.imageView = imageView;
        this.showAnimHorizontal = showAnimHorizontal;
        this.continueButton = continueButton;
        this.animationHeight = animationHeight;
        this.topMessageTxt = topMessageTxt;
        this.messageImageContainer = messageImageContainer;
        this.digitView = digitView;
        this.textColor = textColor;
        this.bgColor = bgColor;
    }

    @Override
    public void onGlobalLayout() {
        // Removed before anything else, so later layout passes don't rebuild the adapter or replay
        // the animation, even when the fragment has lost its context.
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (fragment.getContext() == null) {
            return;
        }
        // Integer division: a 700 px list with 7 days gives 100 px cells, and an empty day list
        // counts as one, so it can't divide by zero.
        int cellWidth = recyclerView.getWidth() / Math.max(1, days.size());
        // The adapter gets its own copy of the days, so later changes to the caller's list don't
        // reach it.
        StreakAdapter adapter = new StreakAdapter(fragment.getContext(), new ArrayList(days), cellWidth, showAnimHorizontal, false);
        recyclerView.setAdapter(adapter);
        // The same adapter is passed on, so the animation works on the cells just attached.
        fragment.animateIn(root, 0, textColor, showAnimHorizontal, adapter, 300);
    }
}
