// Stand-in for the cloud database's overlay decoding task under its shrunk name (kind 2): decodes one stored
// overlay row with its owner and puts it into the result map, keyed by the overlay's document.
package unnamed;

import java.util.HashMap;

public class OverlayTask implements Runnable {
    public final byte kind;
    public final int largestBatchId;
    public final DispatchHolder owner;
    public final byte[] data;
    public final HashMap result;

    public OverlayTask(byte kind, int largestBatchId, DispatchHolder owner, byte[] data, HashMap result) {
        this.kind = kind;
        this.largestBatchId = largestBatchId;
        this.owner = owner;
        this.data = data;
        this.result = result;
    }

    @Override
    public void run() {
        Overlay overlay = owner.parseOverlay(data, largestBatchId);
        synchronized (result) {
            result.put(this, overlay);
        }
    }
}
