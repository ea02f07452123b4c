// Stand-in for Media3's subtitle transcoding track output: the format it was last given, the scratch reader it
// writes encoded cues from, and the track output it writes them to.
package unnamed;

public class TranscodingTrackOutput {
    public final TrackOutput delegate;
    public final ByteReader scratch = new ByteReader();
    public TrackFormat currentFormat;

    public TranscodingTrackOutput(TrackOutput delegate) {
        this.delegate = delegate;
    }
}
