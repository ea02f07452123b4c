// Stand-in for a camera stream bound to a frame: the stream's id and the outputs attached to it.
package unnamed;

import java.util.ArrayList;

public final class StreamBinding {
    public final int streamId;
    public final ArrayList outputs = new ArrayList();

    public StreamBinding(int streamId) {
        this.streamId = streamId;
    }
}
