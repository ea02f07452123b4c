/*
 * Turns the cue points of one track into a ChunkIndex that answers seek queries by time. Each
 * chunk's size and duration come from the gap to the next cue. The last kept chunk is closed
 * against the segment end and the total duration, and trailing cues at or after that duration are
 * dropped. A track without cue points gets no index, reports not seekable and seeks to the zero
 * point.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.List;

public final class CuePointSeekMap implements SeekMap {
    public final SparseArray cuePoints;
    public final ChunkIndex delegate;
    public final long durationUs;
    public final int trackIndex;

    public CuePointSeekMap(SparseArray cuePoints, long durationUs, int trackIndex, long segmentPosition, long segmentStartUs) {
        this.cuePoints = cuePoints;
        this.durationUs = durationUs;
        this.trackIndex = trackIndex;
        // cuePoints maps a track index to a list of CuePoint; a missing or empty list leaves
        // delegate null.
        List list = (List) cuePoints.get(trackIndex);
        if (list == null || list.isEmpty()) {
            this.delegate = null;
            return;
        }
        int size = list.size();
        int[] sizes = new int[size];
        long[] offsets = new long[size];
        long[] durationsUs = new long[size];
        long[] timesUs = new long[size];
        for (int i = 0; i < size; i++) {
            CuePoint cuePoint = (CuePoint) list.get(i);
            timesUs[i] = cuePoint.timeUs;
            offsets[i] = cuePoint.clusterPosition;
        }
        int lastIndex = size - 1;
        // Each chunk but the last spans to the next cue, e.g. cluster positions 100 and 400 give
        // size 300.
        for (int i = 0; i < lastIndex; i++) {
            int next = i + 1;
            sizes[i] = (int) (offsets[next] - offsets[i]);
            durationsUs[i] = timesUs[next] - timesUs[i];
        }
        int last = lastIndex;
        // Walks back past cues at or after the duration, stopping at index 0. With times 0, 1000
        // and 5000 and duration 4000, last ends at 1.
        while (last > 0 && timesUs[last] >= durationUs) {
            last--;
        }
        // The last kept chunk runs to segmentPosition plus segmentStartUs and lasts until the
        // duration, 4000 - 1000 = 3000 in that example.
        sizes[last] = (int) ((segmentPosition + segmentStartUs) - offsets[last]);
        durationsUs[last] = durationUs - timesUs[last];
        // All four arrays are trimmed together so ChunkIndex gets equal lengths.
        if (last < lastIndex) {
            PlayerLog.warn("Discarding trailing cue points with timestamps greater than total duration.");
            int count = last + 1;
            sizes = Arrays.copyOf(sizes, count);
            offsets = Arrays.copyOf(offsets, count);
            durationsUs = Arrays.copyOf(durationsUs, count);
            timesUs = Arrays.copyOf(timesUs, count);
        }
        this.delegate = new ChunkIndex(sizes, offsets, durationsUs, timesUs);
    }

    @Override
    public final boolean isSeekable() {
        int i = this.trackIndex;
        List list = (List) this.cuePoints.get(i);
        return (list == null || list.isEmpty()) ? false : true;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        ChunkIndex cueIndex = this.delegate;
        // Without an index, both seek points are SeekPoint.ZERO.
        if (cueIndex == null) {
            SeekPoint seekPoint = SeekPoint.ZERO;
            return new SeekPoints(seekPoint, seekPoint);
        }
        return cueIndex.getSeekPoints(timeUs);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
