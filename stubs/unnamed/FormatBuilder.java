// Stand-in for ExoPlayer's Format.Builder under its shrunk name: the fields of a track format being built.
package unnamed;

import java.util.List;

/**
 * Copying a Format keeps only its mime type, bitrate and offset, whereas ExoPlayer's builder
 * copies every field.
 */
public final class FormatBuilder {
    public String id;
    public String mimeType;
    public String containerMimeType;
    public String sampleMimeType;
    public String codecs;
    public String language;
    public Object uri;
    public int width = -1;
    public int height = -1;
    public float pixelWidth = 1f;
    public float pixelHeight = 1f;
    public int selectionFlags;
    public int accessibilityChannel = -1;
    public int channel = -1;
    public List initializationData;
    public List initData;
    public long bitrate = -1;
    public long offsetUs = Long.MAX_VALUE;

    public FormatBuilder() {
    }

    public FormatBuilder(Format format) {
        this.mimeType = format.mimeType;
        this.sampleMimeType = format.mimeType;
        this.bitrate = format.bitrate;
        this.offsetUs = format.offsetUs;
    }
}
