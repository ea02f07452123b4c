// Stand-in for a renamed library class that MultiTypeHolder4, PlaybackCallback, TaggedCallback use.
package unnamed;

public class TrackFormat {
    public String mimeType;

    public String id;

    public Object selectionFlags;

    public Object language;

    public Object accessibilityChannel;

    public Object initializationData;
}
