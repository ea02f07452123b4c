// Stand-in for a renamed library class that MultiTypeHolder4, PlaybackCallback, TaggedCallback use.
package unnamed;

public class TrackFormat {
    public String mimeType;

    public String id;

    public int selectionFlags;

    public String language;

    public int accessibilityChannel = -1;

    public java.util.List initializationData;

    // The track's own label and its role flags (TrackNameFormatter names a track from them).
    public String label;

    public int roleFlags;

    // The offset added to the sample times of the track (Long.MAX_VALUE: the times are absolute).
    public long offsetUs = Long.MAX_VALUE;
}
