// Stand-in for the camera library's resolved stream specs: each use case's stream spec and the highest frame rate the
// session supports.
package unnamed;

import java.util.LinkedHashMap;

public class StreamSpecResult {
    public final LinkedHashMap streamSpecs;
    public final int maxFrameRate;

    public StreamSpecResult(LinkedHashMap streamSpecs, int maxFrameRate) {
        this.streamSpecs = streamSpecs;
        this.maxFrameRate = maxFrameRate;
    }
}
