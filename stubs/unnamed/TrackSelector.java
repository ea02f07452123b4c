// Stand-in for the media item's DRM configuration (MediaItem.DrmConfiguration under its shrunk name): the app plays
// no protected media and passes none.
package unnamed;

public class TrackSelector {
}
