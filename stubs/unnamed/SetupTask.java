// Stand-in for a renamed library class that BackgroundLoadTask uses.
package unnamed;

import android.content.Context;

public class SetupTask {
    public SetupTask(byte p0) {
    }

    public Object apply(Context p0) {
        return null;
    }
}
