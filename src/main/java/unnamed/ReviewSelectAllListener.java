package unnamed;

import android.widget.CheckBox;

import com.norvotix.languages.R;

/**
 * The alphabet review list's select-all checkbox follows the rows' ticks (OptionAdapter kind 9 tells it the count of
 * ticked rows): ticked when any row is, with the "not all" box while only some are.
 */
public final class ReviewSelectAllListener implements OptionAdapter.SelectionListener {
    public final AlphabetReviewFragment fragment;
    public final CheckBox checkBox;

    public ReviewSelectAllListener(AlphabetReviewFragment fragment, CheckBox checkBox) {
        this.fragment = fragment;
        this.checkBox = checkBox;
    }

    @Override
    public final void onOptionSelected(boolean fromButton, int selectedCount) {
        if (fragment.activity == null || fragment.abcItems == null) {
            return;
        }
        boolean some = selectedCount > 0 && selectedCount < fragment.abcItems.size();
        checkBox.setButtonDrawable(fragment.activity.getDrawable(some ? R.drawable.check_box_review_not_all_drawable : R.drawable.check_box_review_drawable));
        checkBox.setChecked(selectedCount > 0);
    }
}
