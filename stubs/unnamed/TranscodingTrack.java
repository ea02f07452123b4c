// Stand-in for the media extractor's subtitle track output that parses subtitle samples with the
// factory's parser before passing them on to the track it wraps.
package unnamed;

public final class TranscodingTrack implements TrackSink {
    public final TrackSink delegate;
    public final SubtitleParserFactory parserFactory;
    // Set once the extractor has no more tracks to open.
    public boolean tracksEnded;

    public TranscodingTrack(TrackSink delegate, SubtitleParserFactory parserFactory) {
        this.delegate = delegate;
        this.parserFactory = parserFactory;
    }
}
