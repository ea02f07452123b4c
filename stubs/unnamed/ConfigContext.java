// Stand-in for a renamed Play services / Firebase internal (ConfigContext); only the members the code calls.
package unnamed;

import android.content.Context;

// The flags library's app context: its executor (runs each task on the calling thread), flag store
// and registry of loaded configurations.
public class ConfigContext {
    public final TaskExecutor executor = new TaskExecutor((byte) 1);

    public TaskExecutor executor() {
        return executor;
    }
    public ValueProvider clientProvider;
    public Context context;
    public FlagStore flagStore;
    public FlagRegistry registry;
}
