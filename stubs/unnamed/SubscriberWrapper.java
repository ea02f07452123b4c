// Stand-in for the reactive library's observer that forwards to a downstream observer (delegate) and keeps the
// upstream's disposable so the subscription can be disposed.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class SubscriberWrapper extends AtomicReference {
    public final Object delegate;

    public SubscriberWrapper(Object delegate) {
        this.delegate = delegate;
    }
}
