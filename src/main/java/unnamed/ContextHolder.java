/*
 * Pairs a Context with an initialized flag that is volatile, so writes are visible across threads.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder {
    public final Context context;
    public volatile boolean initialized;

    public ContextHolder(Context context1) {
        context = context1;
    }
}
