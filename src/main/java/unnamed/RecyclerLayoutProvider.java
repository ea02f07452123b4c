/*
 * Contract for querying a recycler's layout: counts, padding, view positions and decorated ends,
 * plus its presenter, scroll listener, layout state and transition builder.
 */
package unnamed;

import android.view.View;

public interface RecyclerLayoutProvider {
    TransitionSpec createTransition(ItemHolder holder, StreamProvider streamProvider);

    int findIndexOf(AnchorState anchorState);

    int getChildCount();

    int getDecoratedEnd(View view);

    ChipsScrollingController getScrollListener();

    AlignmentBase getPresenter();

    int getPaddingStart();

    int getPaddingEnd();

    int getPositionForView(View view);

    int getItemCount();

    BoundsHelper getLayoutState();

    ViewHolderInfo getViewHolder();
}
