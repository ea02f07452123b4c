// Stand-in for the listener set of the media player library: listeners (as KeyHolders) that are
// told of events on the messenger's thread, with the callback run once an event has gone round.
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public class KeyGroup {
    public final CopyOnWriteArraySet holders = new CopyOnWriteArraySet();
    public final HandlerMessenger messenger;
    public final ResultCallback20 resultCallback;

    public KeyGroup(HandlerMessenger messenger, ResultCallback20 resultCallback) {
        this.messenger = messenger;
        this.resultCallback = resultCallback;
    }
}
