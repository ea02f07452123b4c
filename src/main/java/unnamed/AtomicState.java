/*
 * Holds a ready flag and a counter as atomic values for each instance, plus one shared
 * TypedFactory created when the class loads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicState {
    public static final TypedFactory DEFAULT;
    public final AtomicBoolean ready = new AtomicBoolean();
    public final AtomicInteger count = new AtomicInteger();

    static {
        DEFAULT = new TypedFactory((byte) 0);
    }
}
