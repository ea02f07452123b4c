// Stand-in for the media library's metadata input buffer (renamed): the sample's data and timing.
package unnamed;

import java.nio.ByteBuffer;

public final class MetadataBuffer {
    public ByteBuffer data;
    public long timeUs;
    /** Offset of the stream's timestamps, subtracted to get the presentation time. */
    public long offsetUs;
}
