// Stand-in for the camera control that takes new capture request options, tagged, and clears them.
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public interface OptionsTarget {
    void update(CaptureOptions options, Map tags);

    Object clearOptions(ArrayList keys);

    // The zoom control's requests: clear the given capture request keys, or set options at a level; the future
    // completes when a capture result carries them.
    CaptureFuture clearOptions(java.util.List keys);

    CaptureFuture setOptions(Map options, OptionLevel level);
}
