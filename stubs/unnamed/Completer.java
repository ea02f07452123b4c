// Stand-in for the completer that a future's resolver is handed (MultiTypeHandler.read2 attaches a listener that
// completes the caller's PendingResult): it keeps the listeners added to it until it completes.
package unnamed;

import java.util.ArrayList;

public class Completer {
    public final ArrayList<Object> listeners = new ArrayList<>();

    public void addListener(Object listener) {
        listeners.add(listener);
    }
}
