// Stand-in for Media3's MediaItem.LiveConfiguration.Builder (renamed): a local file is not live,
// so the target offset stays unset.
package unnamed;

public final class LiveConfigBuilder {
    // The library's "time unset".
    public long targetOffsetMs = -9223372036854775807L;
}
