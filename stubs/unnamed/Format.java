// Stand-in for ExoPlayer's Format: what a track carries (mime type, bitrate, timing offset).
package unnamed;

public final class Format {
    public String mimeType;
    public int bitrate = -1;
    public long offsetUs;
    public int trackIndex = -1;

    public FormatBuilder toBuilder() {
        return new FormatBuilder(this);
    }

    @Override
    public String toString() {
        return "Format(" + mimeType + ", " + bitrate + ")";
    }
}
