package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.norvotix.activities.baseGames.RulesActivity;

/** Kind 2, the rules games' back key: the screen handles it as a back request (onBackRequested). */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final RulesActivity activity;
    public final byte kind;

    public BackPressedCallback(RulesActivity activity, byte kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        activity.onBackRequested();
    }
}
