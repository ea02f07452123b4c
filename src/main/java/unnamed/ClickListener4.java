package unnamed;

import android.view.View;

/**
 * The rules vocabulary pager's buttons, chosen by kind: 0 closes the no-sound banner, 1 goes back a
 * page and 2 goes forward a page. The page change callback keeps currentIndex up to date.
 */
public final class ClickListener4 implements View.OnClickListener {
    public final RulesVocabularyFragment owner;
    public final byte kind;

    public ClickListener4(RulesVocabularyFragment owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        RulesVocabularyFragment fragment = this.owner;
        switch (kind) {
            case 0:
                if (fragment.noSoundContainer2 != null) {
                    fragment.noSoundContainer2.setVisibility(View.GONE);
                }
                return;
            case 1:
                if (fragment.pager != null && fragment.pager.getAdapter() != null && fragment.currentIndex > 0
                        && !fragment.pager.isFakeDragging()) {
                    fragment.pager.setCurrentItem(fragment.currentIndex - 1, true);
                }
                return;
            default:
                if (fragment.pager != null && fragment.pager.getAdapter() != null
                        && fragment.currentIndex < fragment.pager.getAdapter().getItemCount() - 1
                        && !fragment.pager.isFakeDragging()) {
                    fragment.pager.setCurrentItem(fragment.currentIndex + 1, true);
                }
        }
    }
}
