// Stand-in for the player's cue group: the subtitle cues shown at one presentation time.
package unnamed;

import java.util.List;

public final class ServiceEvent {
    public final List cues;
    public final long presentationTimeUs;

    public ServiceEvent(List cues, long presentationTimeUs) {
        this.cues = cues;
        this.presentationTimeUs = presentationTimeUs;
    }
}
