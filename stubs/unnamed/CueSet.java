// Stand-in for Media3's CueGroup (renamed): the subtitle cues shown now (none for the ad video).
package unnamed;

import java.util.List;

public final class CueSet {
    public final List cues;

    public CueSet(List cues) {
        this.cues = cues;
    }
}
