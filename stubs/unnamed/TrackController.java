// Stand-in for the media player's track selector as the player's internals switch it on and off.
package unnamed;

public interface TrackController {
    void setActive(boolean active);
}
