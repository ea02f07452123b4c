// Stand-in for the state of the media library's Matroska/WebM extractor that its element handler
// (TaggedDispatcher2) fills: the segment, cues, seek entries, tracks, chapters and the block being read.
package unnamed;

import android.util.SparseArray;

public final class MatroskaReader {
    public static final long TIME_UNSET = -9223372036854775807L;

    // where the extracted tracks and seek map go
    public Object output;
    public final SparseArray tracks = new SparseArray();
    public final VarIntDecoder varintReader = new VarIntDecoder();
    public final ByteReader scratch = new ByteReader(4);
    public final ByteReader seekIdScratch = new ByteReader(4);
    public final ByteReader supplementalData = new ByteReader();
    public final ByteReader sampleScratch = new ByteReader();
    public boolean keepSupplementalHeader;

    public boolean isWebm;
    public long segmentContentPosition = -1;
    public long segmentContentSize = TIME_UNSET;
    public long timecodeScale = TIME_UNSET;
    public TrackInfo currentTrack;
    public TimeSpan currentTimeSpan;
    public Chapter currentChapter;

    public int seekEntryId = -1;
    public long seekEntryPosition = -1;
    public boolean seekMapSent;

    public boolean cuesPending;
    public boolean cuesParsed;
    public long cuesPosition = -1;
    public boolean cueSeekPending;
    public long cueTimeUs = TIME_UNSET;
    public long cueClusterPosition = -1;
    public long cueRelativePosition = -1;
    public int cueTrack = -1;

    public long clusterTimecodeUs = TIME_UNSET;

    // the block being read: 0 track number next, 1 header next, 2 samples
    public int blockState;
    public int blockTrackNumber;
    public int blockTrackNumberLength;
    public long blockTimeUs;
    public long blockDurationUs = TIME_UNSET;
    public int blockFlags;
    public int blockSampleCount;
    public int blockSampleIndex;
    public int[] blockSampleSizes;
    public boolean blockHasReferenceBlock;
    public long blockDiscardPadding;
    public int blockAdditionalId;

    /** One chapter of the ChapterAtom elements. */
    public static final class Chapter {
        public String title;
        public String language;
        public long startTime;
        public long endTime;
        public long trackNumber;
        public long uid;
        public boolean hidden;
    }

    public Chapter chapter(int id) {
        if (currentChapter == null) {
            currentChapter = new Chapter();
        }
        return currentChapter;
    }

    public void assertInTrackEntry(int id) throws MediaParseException {
        if (currentTrack == null) {
            throw MediaParseException.create(null, "Element " + id + " must be in a TrackEntry");
        }
    }

    public void assertInCues(int id) throws MediaParseException {
        if (!cuesPending) {
            throw MediaParseException.create(null, "Element " + id + " must be in a Cues");
        }
    }

    public long scaleTimecodeToUs(long unscaledTimecode) throws MediaParseException {
        if (timecodeScale == TIME_UNSET) {
            throw MediaParseException.create(null, "Can't scale timecode prior to timecodeScale being set.");
        }
        return unscaledTimecode * timecodeScale / 1000;
    }

    /** Makes scratch hold at least the first length bytes of the element, reading only what is missing. */
    public void readScratch(MediaInput input, int length) {
        if (scratch.limit >= length) {
            return;
        }
        if (scratch.data.length < length) {
            byte[] grown = new byte[Math.max(scratch.data.length * 2, length)];
            System.arraycopy(scratch.data, 0, grown, 0, scratch.limit);
            scratch.data = grown;
        }
        input.readFully(scratch.data, scratch.limit, length - scratch.limit, false);
        scratch.setLimit(length);
    }

    /** A cluster starts: without cues to seek by, the stream is read from here on (no seek map to wait for). */
    public void startCluster() {
        seekMapSent = true;
    }

    /**
     * Reads one sample of size bytes into the track's output, after the track's stripped header
     * bytes if it has any; gives the number of bytes written.
     */
    public int writeSampleData(MediaInput input, TrackInfo track, int size, boolean isBlockGroup) {
        byte[] stripped = track.sampleStrippedBytes;
        int strippedLength = stripped == null ? 0 : stripped.length;
        byte[] sample = new byte[strippedLength + size];
        if (strippedLength > 0) {
            System.arraycopy(stripped, 0, sample, 0, strippedLength);
        }
        input.readFully(sample, strippedLength, size, false);
        sampleScratch.reset(sample, sample.length);
        track.output.sampleData(sample.length, sampleScratch);
        return sample.length;
    }

    /** Ends the sample just written: its time, flags, size and offset go to the track's output. */
    public void commitSample(TrackInfo track, long timeUs, int flags, int size, int offset) {
        track.output.sampleMetadata(timeUs, flags, size, offset, track.cryptoData);
    }
}
