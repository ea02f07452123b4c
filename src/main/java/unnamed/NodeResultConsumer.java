/*
 * Receives each NodeInput from a processing step and passes it along the pipeline. An input whose
 * request is aborted has its image closed and goes no further. Any other input is queued on the
 * dispatcher's executor as a NodeTask whose mode is the opposite of this consumer's: mode 0 sends
 * tasks of mode 1, and every other mode sends tasks of mode 0.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Executor;

public final class NodeResultConsumer implements ItemConsumer {
    public final byte mode;
    public final NodeDispatcher dispatcher;

    public NodeResultConsumer(NodeDispatcher nodeDispatcher, byte b) {
        this.mode = b;
        this.dispatcher = nodeDispatcher;
    }

    @Override // unnamed.ItemConsumer
    public final void accept(Object obj) {
        byte b = this.mode;
        NodeDispatcher nodeDispatcher = this.dispatcher;
        NodeInput x = (NodeInput) obj;
        switch (b) {
            case 0:
                // The image is closed right here because an aborted input is never handed on, so
                // nothing later would release it.
                if (x.request.status.aborted) {
                    x.image.close();
                    return;
                } else {
                    ((Executor) nodeDispatcher.executor).execute(new NodeTask(nodeDispatcher, x, (byte) 1));
                    return;
                }
            // This branch differs from mode 0 only in logging a warning tagged "ProcessingNode"
            // before closing an aborted input's image.
            default:
                if (x.request.status.aborted) {
                    AppLog.log(Log.WARN, "ProcessingNode");
                    x.image.close();
                    return;
                } else {
                    ((Executor) nodeDispatcher.executor).execute(new NodeTask(nodeDispatcher, x, (byte) 0));
                    return;
                }
        }
    }
}
