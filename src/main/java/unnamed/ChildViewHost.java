/*
 * Abstract source of child views by index, plus a readiness check.
 */
package unnamed;

import android.view.View;

public abstract class ChildViewHost {
    public abstract View getChildAt(int i);

    public abstract boolean isReady();
}
