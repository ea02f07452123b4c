/*
 * Holds an optional Size and an enabled flag; DEFAULT has no size and is disabled.
 */
package unnamed;

import android.util.Size;

public final class SizeState {
    public static final SizeState DEFAULT;
    public Size size;
    public boolean enabled;

    static {
        SizeState state = new SizeState();
        state.size = null;
        state.enabled = false;
        DEFAULT = state;
    }
}
