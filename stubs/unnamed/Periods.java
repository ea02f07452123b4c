// Stand-in for ExoPlayer's AdPlaybackState: the ad groups of a period, each with the times of its ads. DEFAULT and
// EMPTY have none.
package unnamed;

public final class Periods {
    public static final Periods DEFAULT = new Periods(new AdGroup[0]);
    public static final Periods EMPTY = DEFAULT;

    public static final class AdGroup {
        public final long[] timesUs;

        public AdGroup(long[] timesUs) {
            this.timesUs = timesUs;
        }
    }

    public final AdGroup[] groups;

    public Periods(AdGroup[] groups) {
        this.groups = groups;
    }

    public AdGroup get(int index) {
        return groups[index];
    }
}
