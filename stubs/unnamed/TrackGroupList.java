// Stand-in for ExoPlayer's TrackGroupArray as a track selection reads it: its groups.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TrackGroupList {
    public final List groups = new ArrayList();
}
