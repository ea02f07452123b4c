// Stand-in for a renamed Play services / Firebase internal (ConfigContext); only the members the code calls.
package unnamed;

import android.content.Context;

public class ConfigContext {
    public Object executor() {
        return null;
    }
    public Object clientProvider;
    public Context context;
    public Object flagStore;
    public Object registry;
}
