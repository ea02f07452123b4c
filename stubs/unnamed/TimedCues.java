// Stand-in for the media library's subtitle cues with their timing (CuesWithTiming): when they start, how long they
// last (unset is the smallest long, C.TIME_UNSET) and the cues themselves.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TimedCues {
    public final long startTimeUs;
    public final long durationUs;
    public final long endTimeUs;
    public final List cues;

    public TimedCues(long startTimeUs, long durationUs, List cues) {
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        // Without a start or a duration the end is unset too.
        this.endTimeUs = startTimeUs == -9223372036854775807L || durationUs == -9223372036854775807L ? -9223372036854775807L : startTimeUs + durationUs;
        this.cues = new ArrayList(cues);
    }
}
