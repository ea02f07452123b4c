// Stand-in for Media3's track selection parameters (TrackSelectionParameters, renamed) as the track lists read them:
// the track chosen by hand in each track group (the group's track index).
package unnamed;

import java.util.HashMap;

public class TrackParams {
    public final HashMap<MediaGroup, Integer> overrides = new HashMap<>();
}
