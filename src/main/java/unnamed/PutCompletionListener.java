/*
 * Handles the server reply to one put write. When the owner's pendingPuts still maps writeId to
 * expectedListener, it removes the entry and reports success or the error status and detail to the
 * callback; otherwise the reply is only logged. The owner's finishWrite runs in both cases.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class PutCompletionListener implements MapCallback {

    public final Repository owner;
    public final String path;
    public final long writeId;
    public final RequestState expectedListener;
    public final ValueUpdateCallback callback;

    public PutCompletionListener(final Repository owner, final String path, final long writeId, final RequestState expectedListener, final ValueUpdateCallback callback) {
        this.owner = owner;
        this.path = path;
        this.writeId = writeId;
        this.expectedListener = expectedListener;
        this.callback = callback;
    }

    @Override
    public final void onResult(final Map map) {
        final HashMap pendingPuts = this.owner.pendingPuts;
        final MultiTypeHolder4 logger = this.owner.logger;
        if (logger.isLoggable()) {
            logger.logVerbose(this.path + " response: " + map, null);
        }
        // This is an identity comparison, so an entry that was removed or replaced by another
        // listener means the reply is ignored and the callback is not called.
        if (pendingPuts.get(this.writeId) == this.expectedListener) {
            pendingPuts.remove(this.writeId);
            final String s = (String) map.get("s");
            // Status ok gives (null, null); any other status s gives s with the text under d.
            if (s.equals("ok")) {
                this.callback.onResult(null, null);
            }
            else {
                this.callback.onResult(s, (String) map.get("d"));
            }
        }
        else if (logger.isLoggable()) {
            logger.logVerbose("Ignoring on complete for put " + this.writeId + " because it was removed already.", null);
        }
        this.owner.finishWrite();
    }
}
