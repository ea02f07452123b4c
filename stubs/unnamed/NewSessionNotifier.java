// Stand-in for the renamed session notifier's state: whether a collection session is active. Nothing here starts
// one, so it stays off.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NewSessionNotifier {
    public static final AtomicBoolean active = new AtomicBoolean();
}
