/*
 * Holds a lazily created default instance in a volatile field and loads it once through
 * ExtensionLoader, using double-checked locking. EMPTY_INSTANCE is a separate plain instance
 * created when the class loads.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class DefaultInstanceHolder {
    public static final DefaultInstanceHolder EMPTY_INSTANCE;
    public static volatile DefaultInstanceHolder instance;

    static {
        DefaultInstanceHolder holder = new DefaultInstanceHolder();
        Map map = Collections.EMPTY_MAP;
        EMPTY_INSTANCE = holder;
    }

    public static DefaultInstanceHolder getInstance() {
        DefaultInstanceHolder result = instance;
        if (result != null) {
            return result;
        }
        synchronized (DefaultInstanceHolder.class) {
            // The check is repeated under the class lock, so concurrent first callers trigger only
            // one load.
            if (instance == null) {
                int level = RuntimeInfo.LEVEL;
                instance = ExtensionLoader.loadDefault();
            }
            result = instance;
        }
        return result;
    }
}
