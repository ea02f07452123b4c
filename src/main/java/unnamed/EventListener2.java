package unnamed;

import java.io.IOException;

/**
 * A two-argument callback; it extends BaseListener.
 */
public interface EventListener2 extends BaseListener {
    void accept(Object first, Object second) throws IOException;
}
