package unnamed;

import android.app.Activity;

import com.norvotix.languages.R;

/**
 * The find-the-mistake game's back key (kind 1), as the other game screens': the bars take the app background again
 * while the game activity goes back.
 */
public final class FindMistakePhrasesAction implements Runnable {
    public final FindMistakePhrasesFragment fragment;
    public final byte kind;

    public FindMistakePhrasesAction(FindMistakePhrasesFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        Activity activity = fragment.getActivity();
        if (activity != null && activity.getWindow() != null) {
            EdgeToEdgeHelper.setBarColor(activity.getWindow(), activity.getColor(R.color.app_background));
        }
    }
}
