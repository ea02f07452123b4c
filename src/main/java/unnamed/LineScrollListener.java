package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows an onboarding list's top line once the list is scrolled away from its start and its
 * bottom line while more of it lies below (kinds 2, 4 and 5 are the course, course-amount and goal
 * lists).
 */
public class LineScrollListener extends RecyclerView.OnScrollListener {
    public final View topLine;
    public final View bottomLine;
    public final byte kind;

    public LineScrollListener(View topLine, View bottomLine, byte kind) {
        this.topLine = topLine;
        this.bottomLine = bottomLine;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (topLine != null) {
            topLine.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (bottomLine != null) {
            bottomLine.setVisibility(recyclerView.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
