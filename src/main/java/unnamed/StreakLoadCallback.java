// The app's callback of the streak load that follows the daily stats sync (shrunk name); nothing more is done when it
// ends.
package unnamed;

import android.content.Context;

public class StreakLoadCallback implements FetchCallback {
    public StreakManager streakManager;
    public Context context;
    public byte kind;

    public StreakLoadCallback(StreakManager streakManager, Context context, byte kind) {
        this.streakManager = streakManager;
        this.context = context;
        this.kind = kind;
    }
}
