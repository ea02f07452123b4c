package unnamed;

import android.widget.CheckBox;

/**
 * What the alphabet review list's row tap (OfferHandler's default kind) reaches through the list's dispatcher: the
 * review screen (its letters, review button and top message) and its select-all checkbox, which follows the ticks.
 */
public final class ReviewSelectAllListener {
    public final AlphabetReviewFragment fragment;
    public final CheckBox checkBox;

    public ReviewSelectAllListener(AlphabetReviewFragment fragment, CheckBox checkBox) {
        this.fragment = fragment;
        this.checkBox = checkBox;
    }
}
