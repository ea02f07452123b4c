/*
 * Holds parsing state for NAL units sent to a sample sink. The state covers parameter sets kept in
 * two sparse arrays and a byte buffer read through a BitReader. It also covers current and
 * previous slice headers and the flags and positions of the unit being read.
 */
package unnamed;

import android.util.SparseArray;

public final class NalUnitReader {

    public final SampleSink extractorOutput;
    public final boolean allowAnnexB;
    public final boolean isH265;
    public final SparseArray spsArray;
    public final SparseArray ppsArray;
    public byte[] buffer;
    public int nalType;
    public final BitReader bitReader;
    public SliceHeader currentSliceHeader;
    public SliceHeader previousSliceHeader;
    public boolean isFirstSliceInit;
    public boolean hasPendingSlice;
    public boolean isSeiFlag;
    public boolean isIdrFlag;
    public int nalRefIdc;
    public long lastPosition;
    public long pendingPosition;
    public long pendingLength;
    public long totalLength;

    public NalUnitReader(SampleSink extractorOutput, boolean allowAnnexB, boolean isH265) {
        this.extractorOutput = extractorOutput;
        this.allowAnnexB = allowAnnexB;
        this.isH265 = isH265;
        this.spsArray = new SparseArray();
        this.ppsArray = new SparseArray();
        this.currentSliceHeader = new SliceHeader();
        this.previousSliceHeader = new SliceHeader();
        // Starts at 128 bytes, and the BitReader is created over this same array with its other
        // two arguments set to 0.
        this.buffer = new byte['\u0080'];
        this.bitReader = new BitReader(buffer, 0, 0);
        this.isFirstSliceInit = false;
        this.hasPendingSlice = false;
        SliceHeader previousHeader = previousSliceHeader;
        previousHeader.isComplete = false;
        previousHeader.isValid = false;
    }
}
