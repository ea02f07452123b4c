package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/** Holds a counter that starts at {@code Integer.MAX_VALUE} and is cleared on reset. */
public final class CounterResetter extends EventSinkBase {

    public static final TypedFactory RESET_PRIORITY = new TypedFactory((byte) 2);
    public final AtomicLong counter = new AtomicLong(2147483647L);

    @Override
    public final void onReset() {
        counter.set(0L);
    }
}
