package unnamed;

import java.util.Collections;
import java.util.Map;

public final class lh2 {
    public static volatile lh2 a;
    public static final lh2 b;

    static {
        lh2 empty = new lh2();
        Map map = Collections.EMPTY_MAP;
        b = empty;
    }

    /**
     * Double-checked lazy init: the volatile field a is read outside the lock and rechecked
     * inside, so the reflective lookup runs only once.
     */
    public static lh2 a() {
        Class probe = PlatformProbe.probeClass;
        lh2 current = a;
        if (current == null) {
            synchronized(lh2.class) {
                current = a;
                if (current == null) {
                    Class registryClass = RegistryClassHolder.registryClass;
                    current = null;
                    if (registryClass != null) {
                        try {
                            current = (lh2) registryClass.getDeclaredMethod("getEmptyRegistry").invoke(null);
                        } catch (Exception e) {
                            // falls back to the shared empty instance below
                        }
                    }
                    // A missing registry class, any reflection error or a null result all end in
                    // b.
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
