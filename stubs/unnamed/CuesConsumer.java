// Stand-in for the media library's receiver of the cues a subtitle parser found.
package unnamed;

public interface CuesConsumer {
    void accept(TimedCues cues);
}
