/*
 * Hands out one shared registry, made on first use: a() calls the static getEmptyRegistry of the
 * class held in RegistryClassHolder through reflection, and falls back to the empty instance b
 * when that class is absent, the call fails or returns null; later calls return the cached field
 * a.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryLite {
    /**
     * Volatile so the read outside the lock sees a fully published instance.
     */
    public static volatile ExtensionRegistryLite a;
    public static final ExtensionRegistryLite b;

    static {
        ExtensionRegistryLite empty = new ExtensionRegistryLite();
        Map map = Collections.EMPTY_MAP;
        b = empty;
    }

    public static ExtensionRegistryLite a() {
        Class probe = PlatformProbe.probeClass;
        ExtensionRegistryLite current = a;
        if (current == null) {
            synchronized(ExtensionRegistryLite.class) {
                // Read again under the lock, so threads racing past the first null check set the
                // field once.
                current = a;
                if (current == null) {
                    Class registryClass = RegistryClassHolder.registryClass;
                    current = null;
                    if (registryClass != null) {
                        try {
                            current = (ExtensionRegistryLite) registryClass.getDeclaredMethod("getEmptyRegistry").invoke(null);
                        } catch (Exception e) {
                            // falls back to the shared empty instance below
                        }
                    }
                    if (current == null) {
                        current = b;
                    }

                    a = current;
                }

                return current;
            }
        }

        return current;
    }
}
