// Stand-in for ExoPlayer's MediaSource as a source chain wraps it: its timeline (null until it is known), its media
// item, and whether it has a single window.
package unnamed;

public abstract class PlaybackSource {
    public abstract Timeline getTimeline();

    public abstract DispatchOwner getOwner();

    public abstract boolean isSingle();
}
