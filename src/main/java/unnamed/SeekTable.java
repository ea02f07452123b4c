/*
 * Answers seek requests from per-track tables. For track trackId it reads a sorted time array from
 * sampleOffsets and a matching array from sampleSizes. It returns one seek point that pairs the
 * entries at the chosen index. The duration is fixed at construction.
 */
package unnamed;

import android.util.SparseArray;

public final class SeekTable implements SeekMap {

    public final SparseArray sampleOffsets;
    public final SparseArray sampleSizes;
    public final long durationUs;
    public final long totalSize;
    public final int trackId;

    public SeekTable(SparseArray sparseArray, SparseArray sparseArray2, long j, long j2, int i) {
        this.sampleOffsets = sparseArray;
        this.sampleSizes = sparseArray2;
        this.durationUs = j;
        this.totalSize = j2;
        this.trackId = i;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        SparseArray sparseArray = this.sampleOffsets;
        int trackIdentifier = this.trackId;
        long[] offsets = (long[]) sparseArray.get(trackIdentifier);
        SparseArray sparseArray2 = this.sampleSizes;

        long[] sizes = (long[]) sparseArray2.get(trackIdentifier);

        long[] arrayOne;
        long[] arrayTwo;
        // When either array is missing for trackId, both SparseArrays fall back to their first
        // entries, which hold the smallest keys.
        if (offsets == null || sizes == null) {
            arrayOne = (long[]) sparseArray.get(trackIdentifier);
            arrayTwo = (long[]) sparseArray2.get(trackIdentifier);
            if (arrayOne == null || arrayTwo == null) {
                arrayOne = (long[]) sparseArray.valueAt(0);
                arrayTwo = (long[]) sparseArray2.valueAt(0);
            }
        } else {
            arrayOne = offsets;
            arrayTwo = sizes;
        }

        // An empty table, or a time before the first entry, yields time 0 paired with totalSize.
        if (arrayOne.length == 0 || timeUs < arrayOne[0]) {
            TimePosition startPoint = new TimePosition(0L, this.totalSize);
            return new SeekPoints(startPoint, startPoint);
        }
        // With times {0, 1000, 2000} and timeUs 1500, a floor search gives index 1, so the point
        // is time 1000 with the second size entry. Both seek points are the same.
        int index = Constants.binarySearchFloor(arrayOne, timeUs, true);
        TimePosition point = new TimePosition(arrayOne[index], arrayTwo[index]);
        return new SeekPoints(point, point);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
