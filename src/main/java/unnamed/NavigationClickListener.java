/*
 * Handles the vocabulary pager's buttons, picked by kind: 0 turns back a page, 1 turns forward,
 * and any other kind toggles hands-free playback.
 */
package unnamed;

import android.view.View;

import com.norvotix.activities.baseGames.wpActivity;

/** The vocabulary pager's buttons: 0 previous page, 1 next page, 2 play or pause the hands-free playback. */
public final class NavigationClickListener implements View.OnClickListener {
    public final VocabularyFragmentBase fragment;
    public final byte kind;

    public NavigationClickListener(VocabularyFragmentBase fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.previousPage();
                return;
            case 1:
                fragment.nextPage();
                return;
            default:
                // Whether playback is running is read from the host activity, not the fragment, so
                // activityRef must still hold a wpActivity when the button is tapped.
                if (((wpActivity) fragment.activityRef.get()).vocabularPlaying) {
                    fragment.stopPlayback();
                } else {
                    fragment.startPlayback();
                }
        }
    }
}
