// Stand-in for the media library's build info, read (like Constants.TAG) so that its class is set up first.
package unnamed;

public final class BuildInfo {
    public static final String summary = "PlaybackController (MediaPlayer stand-in)";
}
