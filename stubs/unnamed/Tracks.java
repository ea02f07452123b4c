// Stand-in for ExoPlayer's Tracks: the track groups of the playing item.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class Tracks {
    public static final Tracks EMPTY = new Tracks(Collections.emptyList());

    public final List groups;

    public Tracks(List groups) {
        this.groups = groups;
    }
}
