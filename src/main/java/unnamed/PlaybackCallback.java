/*
 * Serves two separate callbacks, depending on which constructor built it. accept writes serialized
 * time-window data to a TranscodingTrackOutput, and invoke adds per-key totals into
 * PlaybackMetrics for a LayoutSnapshot. Calling the method that does not match the owner's type
 * throws ClassCastException.
 */
package unnamed;

import java.util.HashMap;

public final class PlaybackCallback implements ViewClickListener, ResultConsumer {
    public final long amount;
    public final Object owner;
    public final int flags;

    public PlaybackCallback(LayoutSnapshot value, int i, long j, long duration) {
        this.owner = value;
        this.flags = i;
        this.amount = j;
    }

    public PlaybackCallback(TranscodingTrackOutput value, long amount, int i) {
        this.owner = value;
        this.amount = amount;
        this.flags = i;
    }

    @Override // unnamed.ResultConsumer
    public final void accept(Object obj) {
        TranscodingTrackOutput muxerImpl = (TranscodingTrackOutput) owner;
        TimeWindow formats = (TimeWindow) obj;
        // Throws NullPointerException before anything is written if no format is set.
        muxerImpl.currentFormat.getClass();
        byte[] serializedBundles = StreakManager.serializeBundles(formats.periods, formats.durationMs);
        ByteReader buffer = muxerImpl.scratch;
        // The scratch reader is reset over the new bytes so that writeData reads exactly this
        // payload.
        buffer.reset(serializedBundles, serializedBundles.length);
        muxerImpl.delegate.writeData(serializedBundles.length, buffer);
        long startMs = formats.startMs;
        TrackFormat format = muxerImpl.currentFormat;
        long sampleOffsetUs = amount;
        // Example with amount 1000 and startMs 500: a format without offset gives 1500, and
        // offsetUs 200 gives 700 with amount dropped. The sentinel start keeps 1000 and requires
        // the format to have no offset.
        if (startMs == -9223372036854775807L) {
            // without its own start time the sample time is used as is
            Preconditions4.checkState(format.offsetUs == Long.MAX_VALUE);
        } else if (format.offsetUs == Long.MAX_VALUE) {
            sampleOffsetUs += startMs;
        } else {
            sampleOffsetUs = startMs + format.offsetUs;
        }
        // flags | 1 always sets the lowest flag bit along with the caller's flags.
        muxerImpl.delegate.writeMetadata(sampleOffsetUs, flags | 1, serializedBundles.length, 0, null);
    }

    @Override // unnamed.ViewClickListener
    public final void invoke(Object obj) {
        LayoutSnapshot message = (LayoutSnapshot) owner;
        PlaybackMetrics metrics = (PlaybackMetrics) obj;
        HashMap<String, Long> bytesByCategory = metrics.bytesByCategory;
        HashMap<String, Long> durationByCategory = metrics.durationByCategory;
        MediaPeriodId mediaPeriodId = message.startOffset;
        // Nothing is recorded when the snapshot has no period id.
        if (mediaPeriodId != null) {
            String periodQualifier = metrics.keyProvider.keyFor(message.startRef, mediaPeriodId);
            Long previousDuration = durationByCategory.get(periodQualifier);
            Long previousBytes = bytesByCategory.get(periodQualifier);
            // Absent keys count as zero. amount adds to the duration total and flags to the bytes
            // total, so a previous 300 plus amount 50 stores 350.
            durationByCategory.put(periodQualifier, amount + (previousDuration == null ? 0L : previousDuration.longValue()));
            bytesByCategory.put(periodQualifier, (previousBytes != null ? previousBytes.longValue() : 0L) + flags);
        }
    }
}
