/*
 * Child-attach check for ViewPager2 pages: each attached view must be match_parent in width and
 * height, else an illegal state is raised; attachPage does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class PageLayoutChecker implements ChildAttachListener {
    @Override
    public final void checkLayoutParams(View view) {
        // Layout params must be RecyclerView.LayoutParams, or the cast throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (androidx.recyclerview.widget.RecyclerView.LayoutParams) view.getLayoutParams();
        // -1 is MATCH_PARENT; either dimension differing fails.
        if (layoutParams.width != -1 || layoutParams.height != -1) {
            ExceptionHelper.throwIllegalState("Pages must fill the whole ViewPager2 (use match_parent)");
        }
    }

    @Override
    public final void attachPage(View view) {
    }
}
