// Stand-in for ExoPlayer's TrackGroupArray as a track selection holds it.
package unnamed;

import java.util.ArrayList;

public class TrackGroupList extends ArrayList {
}
