// Stand-in for the media player that the player's analytics collector hands to its listeners with each batch of
// events (TaggedCallback's onEvents relay); the listeners read nothing from it here.
package unnamed;

public class PlaybackSession {
}
