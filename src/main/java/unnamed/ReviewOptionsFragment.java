package unnamed;

import java.util.ArrayList;

/**
 * Review popup whose rows are single-choice options; the chosen one is selectedIndex, and refresh
 * brings the count and the review button up to date.
 */
public class ReviewOptionsFragment extends ReviewCountFragment {
    public final ArrayList options = new ArrayList();
    public int selectedIndex = -1;

    public final void refresh() {
        if (getContext() == null || rootView == null) return;
        int count = 0;
        for (Object o : options) {
            if (((ReviewOption) o).selected) count++;
        }
        countText.setText(String.valueOf(count));
        reviewButtonLayout.setAlpha(count > 0 ? 1f : 0.6f);
    }
}
