// Stand-in for ExoPlayer's Format: what a track carries (mime type, bitrate, timing offset).
package unnamed;

public final class Format {
    public String mimeType;
    public int bitrate = -1;
    public long offsetUs;
    public int trackIndex = -1;

    public Format() {
    }

    public Format(FormatBuilder builder) {
        this.mimeType = builder.sampleMimeType != null ? builder.sampleMimeType : builder.mimeType;
        this.bitrate = (int) builder.bitrate;
        this.offsetUs = builder.offsetUs;
    }

    public FormatBuilder toBuilder() {
        return new FormatBuilder(this);
    }

    @Override
    public String toString() {
        return "Format(" + mimeType + ", " + bitrate + ")";
    }
}
