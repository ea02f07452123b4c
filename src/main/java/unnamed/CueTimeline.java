/*
 * Builds a timeline of cue groups from events, each with a start time, an optional duration and a
 * cue list. Start times go into cueStartTimes and the matching group into cues at the same index,
 * so every lookup binary-searches the times and then reads the group. An event with a duration
 * adds a second entry at start plus duration holding an empty list, which clears the cues from
 * then on. The two parallel arrays are built once in the constructor and only read afterwards by
 * findIndex, timeAt, getItemsAt and size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CueTimeline implements SegmentIndex {
    /**
     * Orders events by a key taken through BundleConverter under natural ordering; only the
     * multi-event path sorts a copy with it before building entries.
     */
    public static final KeyedOrdering CUE_ORDERING = new KeyedOrdering(new BundleConverter((byte) 4), NaturalOrdering.INSTANCE);
    public final ImmutableList3 cues;
    public final long[] cueStartTimes;

    public CueTimeline(ImmutableArray immutableList3) {
        int i;
        Event event;
        int size = immutableList3.length;
        int i2 = 0;
        // A single event skips sorting. Its iterator must then yield exactly one element; if it
        // yields more, the thrown message lists the first five and appends ", ..." when still more
        // remain.
        if (size == 1) {
            IterablesList listIterator = immutableList3.listIterator(0);
            Object next = listIterator.next();
            if (!listIterator.hasNext()) {
                Event event2 = (Event) next;
                long j = event2.startTime;
                long j2 = event2.duration;
                // A start equal to this sentinel is treated as time 0.
                if (j == -9223372036854775807L) {
                    j = 0;
                }
                ImmutableList3 immutableList32 = event2.cues;
                // Example: start 2000 with the sentinel duration gives times {2000} and cues
                // {group}; with duration 500 it gives times {2000, 2500} and cues {group, empty}.
                if (j2 == -9223372036854775807L) {
                    this.cues = ImmutableList3.singletonOf(immutableList32);
                    this.cueStartTimes = new long[]{j};
                    return;
                }
                IterablesList iterablesList = ImmutableList3.EMPTY_ITERATOR;
                this.cues = ImmutableList3.pairOf(immutableList32, ImmutableArray.EMPTY);
                this.cueStartTimes = new long[]{j, j2 + j};
                return;
            }
            StringBuilder stringBuilder = new StringBuilder("expected one element but was: <");
            stringBuilder.append(next);
            for (i = 0; i < 4 && listIterator.hasNext(); i++) {
                stringBuilder.append(", ");
                stringBuilder.append(listIterator.next());
            }
            if (listIterator.hasNext()) {
                stringBuilder.append(", ...");
            }
            stringBuilder.append('>');
            throw new IllegalArgumentException(stringBuilder.toString());
        }
        // Sized for the worst case of two entries per event. Unused slots keep Long.MAX_VALUE so
        // the array stays sorted for binary search, while cues.size() marks how many entries are
        // real.
        this.cueStartTimes = new long[(size << 1)];
        Arrays.fill(this.cueStartTimes, Long.MAX_VALUE);
        ArrayList arrayList = new ArrayList();
        ImmutableArray immutableList33 = ImmutableList3.sortedCopyOf(CUE_ORDERING, immutableList3);
        i = 0;
        while (i2 < immutableList33.length) {
            event = (Event) immutableList33.get(i2);
            long j3 = event.startTime;
            long j4 = event.duration;
            ImmutableList3 immutableList34 = event.cues;
            if (j3 == -9223372036854775807L) {
                j3 = 0;
            }
            long j5 = j3 + j4;
            // An overlapping group replaces the previous one instead of being appended.
            boolean z = false;
            if (i != 0) {
                int i3 = i - 1;
                long j6 = this.cueStartTimes[i3];
                // A previous entry at or after this start counts as overlap. An empty end marker
                // at exactly this start is simply replaced; anything else logs a warning, moves
                // that slot back to this start and overwrites it. Example: times {0, 1000} with an
                // empty group at 1000, then an event starting at 1000 puts its cues in that slot.
                if (j6 >= j3) {
                    if (j6 == j3 && ((ImmutableList3) arrayList.get(i3)).isEmpty()) {
                        arrayList.set(i3, immutableList34);
                    } else {
                        Logger5.warn("Truncating unsupported overlapping cues.");
                        this.cueStartTimes[i3] = j3;
                        arrayList.set(i3, immutableList34);
                    }
                    z = true;
                }
            }
            if (!z) {
                this.cueStartTimes[i] = j3;
                arrayList.add(immutableList34);
                i++;
            }
            // The end marker is added only when the event has a real duration, so it ends at start
            // plus duration.
            if (j4 != -9223372036854775807L) {
                this.cueStartTimes[i] = j5;
                arrayList.add(ImmutableArray.EMPTY);
                i++;
            }
            i2++;
        }
        this.cues = ImmutableList3.copyOf(arrayList);
    }

    @Override
    public final int findIndex(long j) {
        // A search result at or beyond cues.size() points into the Long.MAX_VALUE padding or past
        // the end, so -1 is returned instead.
        int a = Constants.binarySearchCeil(this.cueStartTimes, j, false);
        return a < this.cues.size() ? a : -1;
    }

    @Override
    public final long timeAt(int i) {
        // Restricts callers to real entries, so the padding slots are never returned.
        Preconditions4.checkArgument(i < this.cues.size());
        return this.cueStartTimes[i];
    }

    @Override
    public final List getItemsAt(long j) {
        int d = Constants.binarySearchFloor(this.cueStartTimes, j, false);
        // A -1 result yields the empty list; any other index returns its group, which may itself
        // be an empty end marker.
        if (d == -1) {
            IterablesList iterablesList = ImmutableList3.EMPTY_ITERATOR;
            return ImmutableArray.EMPTY;
        }
        return (ImmutableList3) this.cues.get(d);
    }

    @Override
    public final int size() {
        return this.cues.size();
    }
}
