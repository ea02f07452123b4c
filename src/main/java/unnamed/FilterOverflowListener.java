package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.nex3z.flowlayout.FlowLayout;

import java.util.HashSet;

/**
 * The search filter sheet's chip list, once laid out: more than two rows are cut to two and the
 * "more" text shows; tapping it shows every row (the sheet then keeps its rows unlimited). With
 * two rows or fewer the "more" text stays hidden.
 */
public final class FilterOverflowListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SearchFilterFragment2 fragment;
    public final FlowLayout topFlow;
    public final int padding;
    public final TextView moreText;
    public final FlowLayout bottomFlow;

    public FilterOverflowListener(SearchFilterFragment2 fragment, FlowLayout topFlow, int padding, TextView moreText, FlowLayout bottomFlow) {
        this.fragment = fragment;
        this.topFlow = topFlow;
        this.padding = padding;
        this.moreText = moreText;
        this.bottomFlow = bottomFlow;
    }

    @Override
    public void onGlobalLayout() {
        topFlow.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        HashSet<Integer> rowTops = new HashSet<>();
        for (int i = 0; i < topFlow.getChildCount(); i++) {
            View child = topFlow.getChildAt(i);
            if (child.getVisibility() != View.GONE && child.getWidth() > 0) {
                rowTops.add(child.getTop());
            }
        }
        if (moreText == null) {
            return;
        }
        if (rowTops.size() <= 2) {
            moreText.setVisibility(View.GONE);
            return;
        }
        topFlow.setMaxRows(2);
        moreText.setPadding(moreText.getPaddingLeft(), padding, moreText.getPaddingRight(), padding);
        moreText.setVisibility(View.VISIBLE);
        moreText.setOnClickListener(view -> {
            fragment.limitRows = true;
            topFlow.setMaxRows(100);
            moreText.setVisibility(View.GONE);
        });
    }
}
