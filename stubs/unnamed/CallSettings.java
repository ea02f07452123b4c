// Stand-in for gRPC's CallOptions (renamed): the executor a call runs its callbacks on, and options by key. Options
// never change in place: withOption gives a copy.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class CallSettings {
    public static final CallSettings DEFAULT = new CallSettings();

    public Executor executor;
    public Map options = new HashMap();

    public CallSettings withOption(Object key, Object value) {
        CallSettings copy = new CallOptions();
        copy.executor = executor;
        copy.options = new HashMap(options);
        copy.options.put(key, value);
        return copy;
    }
}
