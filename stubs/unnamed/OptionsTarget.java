// Stand-in for the camera control that takes new capture request options, tagged, and clears them.
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public interface OptionsTarget {
    void update(CaptureOptions options, Map tags);

    Object clearOptions(ArrayList keys);
}
