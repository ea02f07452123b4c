// Stand-in for ExoPlayer's MediaItem: the item a player plays.
package unnamed;

public class DispatchOwner {
}
