// Stand-in for the media extractor's output of one track; its members are not called here.
package unnamed;

public interface TrackSink {
}
