// Stand-in for Firebase's Deferred (its OptionalProvider): hands its value to each handler once the value is
// available. No optional component is ever provided here, so handlers wait.
package unnamed;

import java.util.ArrayList;

public class DeferredProvider {
    public LazyValue value;
    public final ArrayList<DeferredConsumer> handlers = new ArrayList<>();

    public synchronized void whenAvailable(DeferredConsumer handler) {
        if (value != null) {
            handler.onAvailable(value);
            return;
        }
        handlers.add(handler);
    }
}
