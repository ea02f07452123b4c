/*
 * Declares two ways to turn a context and a string into an int id, one of which takes an extra
 * boolean flag.
 */
package unnamed;

import android.content.Context;

public interface ResourceLookup {
    int resolveId(Context context, String str, boolean z);

    int resolveIdOrDefault(Context context, String str);
}
