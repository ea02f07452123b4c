package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

// The arrow under a row of profile achievements: the first press opens the whole list (every row,
// arrow turned up), the next press goes back to the row around the current achievement.
public final class AnimationCallback3 implements OnOptionClickListener {
    public final ProfileAchievementsFragment fragment;
    public final RecyclerView wordsList;
    public final View arrow;
    public final int pageIndex;
    public final java.util.ArrayList list;
    public final int from;
    public final int to;
    public final GridAdapter rowAdapter;
    public final ConstraintLayout windowContainer;
    public final int position;
    public final View llWords;

    public AnimationCallback3(ProfileAchievementsFragment fragment, RecyclerView wordsList, View arrow, int pageIndex, java.util.ArrayList list,
                              int from, int to, GridAdapter rowAdapter, ConstraintLayout windowContainer, int position, View llWords) {
        this.fragment = fragment;
        this.wordsList = wordsList;
        this.arrow = arrow;
        this.pageIndex = pageIndex;
        this.list = list;
        this.from = from;
        this.to = to;
        this.rowAdapter = rowAdapter;
        this.windowContainer = windowContainer;
        this.position = position;
        this.llWords = llWords;
    }

    @Override
    public final boolean onOptionClick(View view) {
        if (fragment.getContext() == null) return false;
        // The full list is shown while the list's adapter is no longer the row's own.
        if (wordsList.getAdapter() == rowAdapter) {
            GridAdapter all = new GridAdapter(fragment.getContext(), list, fragment.wordsPerRow / fragment.numberOfColumns, (byte) 0);
            all.handler = rowAdapter == null ? null : rowAdapter.handler;
            wordsList.setAdapter(all);
            arrow.animate().rotation(180f).setDuration(200).start();
            // Scrolls to the row of the current achievement.
            wordsList.scrollToPosition(pageIndex * fragment.numberOfColumns);
        } else {
            fragment.showGridPage(llWords, view, arrow, windowContainer, wordsList, list, position);
        }
        return false;
    }
}
