package unnamed;

import android.view.View;

import com.norvotix.activities.baseGames.wpActivity;

/**
 * The vocabulary pages' navigation buttons: kind 0 previous page, kind 1 next page, kind 2 play or
 * stop the spoken run through the words (as the host activity says it is playing).
 */
public class NavigationClickListener implements View.OnClickListener {
    public final VocabularyFragmentBase player;
    public final byte kind;

    public NavigationClickListener(VocabularyFragmentBase player, byte kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                player.previousPage();
                return;
            case 1:
                player.nextPage();
                return;
            default: {
                wpActivity activity = player.getActivity() instanceof wpActivity ? (wpActivity) player.getActivity() : null;
                if (activity != null && activity.vocabularPlaying) {
                    player.stopPlayback();
                } else {
                    player.startPlayback();
                }
            }
        }
    }
}
