// Stand-in for ExoPlayer's MediaPeriodId: which period of a timeline, and which ad in it if any.
package unnamed;

import java.util.Objects;

public final class MediaPeriodId {
    public final Object periodUid;
    public final int groupIndex;
    public final int indexInGroup;
    public final long windowSequenceNumber;
    public final int nextGroupIndex;

    public MediaPeriodId(Object periodUid) {
        this(periodUid, -1, -1, -1L, -1);
    }

    public MediaPeriodId(Object periodUid, int groupIndex, int indexInGroup, long windowSequenceNumber, int nextGroupIndex) {
        this.periodUid = periodUid;
        this.groupIndex = groupIndex;
        this.indexInGroup = indexInGroup;
        this.windowSequenceNumber = windowSequenceNumber;
        this.nextGroupIndex = nextGroupIndex;
    }

    // An ad plays when the id names an ad group.
    public boolean isAd() {
        return groupIndex != -1;
    }

    public MediaPeriodId copyWithPeriodUid(Object newPeriodUid) {
        return periodUid.equals(newPeriodUid) ? this : new MediaPeriodId(newPeriodUid, groupIndex, indexInGroup, windowSequenceNumber, nextGroupIndex);
    }

    // The same period and ad, whatever the window sequence number.
    public boolean matchesPeriod(MediaPeriodId other) {
        return other != null && periodUid.equals(other.periodUid) && groupIndex == other.groupIndex && indexInGroup == other.indexInGroup;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MediaPeriodId)) {
            return false;
        }
        MediaPeriodId other = (MediaPeriodId) o;
        return matchesPeriod(other) && windowSequenceNumber == other.windowSequenceNumber && nextGroupIndex == other.nextGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, groupIndex, indexInGroup, windowSequenceNumber, nextGroupIndex);
    }
}
