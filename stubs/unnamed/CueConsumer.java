// Stand-in for the media library's consumer of parsed cues (each cue with its timing).
package unnamed;

public interface CueConsumer {
    void accept(TimeRange2 cue);
}
