// Stand-in for ExoPlayer's DefaultPlaybackSessionManager as the metrics listener asks it: the id of the playback
// session that a media period belongs to, one new id for each window sequence.
package unnamed;

import java.util.HashMap;
import java.util.UUID;

public class SessionKeys {
    public final HashMap<Long, String> sessions = new HashMap<>();

    public String keyFor(Timeline timeline, MediaPeriodId mediaPeriodId) {
        return sessions.computeIfAbsent(mediaPeriodId.windowSequenceNumber, sequence -> UUID.randomUUID().toString());
    }
}
