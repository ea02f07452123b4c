// Stand-in for the remote config client's in-app defaults: the defaults map (filled from the
// app's defaults XML) and the context whose resources hold that XML.
package unnamed;

import android.content.Context;

import java.util.TreeMap;

public final class DefaultsConfig {
    public final TreeMap defaults = new TreeMap();
    public final Context context;

    public DefaultsConfig(Context context) {
        this.context = context;
    }
}
