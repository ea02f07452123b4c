// Stand-in for the value ExoPlayer reports when skipping silences is switched on or off.
package unnamed;

public final class SilenceSkipInfo {
    public final boolean enabled;

    public SilenceSkipInfo(boolean enabled) {
        this.enabled = enabled;
    }
}
