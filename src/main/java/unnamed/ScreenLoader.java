/*
 * Holds a load's busy flag, weakly held activity and result.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ScreenLoader {
    public boolean loading;

    public WeakReference activityRef;

    public LoadResult result;
}
