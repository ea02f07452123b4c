// Stand-in for Media3's MediaItem.LiveConfiguration (renamed): the live playback target offset.
package unnamed;

public final class LiveConfig {
    public final long targetOffsetMs;

    public LiveConfig(LiveConfigBuilder builder) {
        this.targetOffsetMs = builder.targetOffsetMs;
    }
}
