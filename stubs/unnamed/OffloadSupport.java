// Stand-in for the media player's audio offload support: by default offload is not supported.
package unnamed;

public class OffloadSupport {
    public static final OffloadSupport DEFAULT = new OffloadSupport(false, false, false);

    public final boolean isFormatSupported;
    public final boolean isGaplessSupported;
    public final boolean isSpeedChangeSupported;

    public OffloadSupport(boolean isFormatSupported, boolean isGaplessSupported, boolean isSpeedChangeSupported) {
        this.isFormatSupported = isFormatSupported;
        this.isGaplessSupported = isGaplessSupported;
        this.isSpeedChangeSupported = isSpeedChangeSupported;
    }
}
