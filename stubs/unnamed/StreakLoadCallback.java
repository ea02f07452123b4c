// Stand-in for a renamed Play services / Firebase internal (StreakLoadCallback); only the members the code calls.
package unnamed;

import android.content.Context;

public class StreakLoadCallback {
    public StreakManager streakManager;
    public Context context;
    public byte kind;

    public StreakLoadCallback(StreakManager streakManager, Context context, byte kind) {
        this.streakManager = streakManager;
        this.context = context;
        this.kind = kind;
    }
}
