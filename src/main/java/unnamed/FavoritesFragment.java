package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * A search over the user's favourites lists (BackgroundWorker searches on its thread, then
 * FavoritesUiRunnable shows the result here): the names found, one per line, in the screen's text.
 */
public class FavoritesFragment extends BaseFragment3 {
    public final FavoritesFilter filter = new FavoritesFilter();
    public CourseProgressStore repository;
    public TextView resultsText;

    public final void showResults() {
        View root = getView();
        if (root == null || resultsText == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Object found : filter.results) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(((FavoritesListItem) found).name);
        }
        resultsText.setText(text);
    }
}
