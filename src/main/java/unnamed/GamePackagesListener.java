package unnamed;

import com.norvotix.activities.baseGames.AbstractActivity;

import java.lang.ref.WeakReference;

/**
 * The billing manager's products listener while a game screen loads the hint packages (kind 5):
 * the screen (HintsBuyDialog reads it back as owner), a weak reference to it for the late answer,
 * and the progress holder shown meanwhile.
 */
public final class GamePackagesListener {
    public final byte kind;
    public final AbstractActivity owner;
    public final WeakReference<AbstractActivity> activityRef;
    public final StateHolder3 progress;

    public GamePackagesListener(byte kind, AbstractActivity owner, WeakReference<AbstractActivity> activityRef, StateHolder3 progress, boolean unused) {
        this.kind = kind;
        this.owner = owner;
        this.activityRef = activityRef;
        this.progress = progress;
    }
}
