/*
 * Base renderer that keeps a sample stream, its formats and its timing offsets, and leaves
 * clearing, rendering and position resets to subclasses. enable attaches the stream and its
 * offsets. start then resets positions and may skip ahead in the stream, so enable must run first.
 * readSource reads samples and formats, shifts their times by streamOffsetUs and tracks the
 * furthest read time in readPositionUs, where Long.MIN_VALUE marks a stream read to its end.
 * supportsFormat accepts only the camera motion MIME type.
 */
package unnamed;

public abstract class BaseRenderer implements MessageTarget {
    public FormatHolder formatHolder;
    public Format[] formats;
    public boolean inFormatSupportCheck;
    public ConnectionState2 playerId;
    public EventDispatcher2 eventDispatcher;
    public int index;
    public LogSessionHolder rendererCapabilities;
    public byte renderState;
    public SampleStream stream;
    public boolean streamIsFinal;
    public MediaPeriodId mediaPeriodId;
    public final byte trackType;
    public final Object lock = new Object();
    public final MultiTypeHolder2 inputBuffer;
    public long lastResetPositionUs;
    public long readPositionUs;
    public long streamOffsetUs;
    public long startPositionUs;
    public Timeline timeline;

    /**
     * readPositionUs starts at Long.MIN_VALUE, so the first enable copies its start time in.
     * startPositionUs starts at the same unset value that updateStartPosition writes when no
     * period matches.
     */
    public BaseRenderer(int trackType) {
        this.trackType = (byte) trackType;
        this.inputBuffer = new MultiTypeHolder2((byte) 24);
        this.readPositionUs = Long.MIN_VALUE;
        this.timeline = Timeline.EMPTY;
        this.startPositionUs = -9223372036854775807L;
    }

    public MediaClock getMediaClock() {
        return null;
    }

    public void onReset() {
    }

    public void onRelease() {
    }

    public void onEnabled(boolean z, boolean z2) {
    }

    public void onStarted() {
    }

    public void onStopped() {
    }

    public void onDisabled() {
    }

    public void onStreamEnded() {
    }

    public void onStreamChanged(Format[] formatArr, long j, long j2, MediaPeriodId mediaPeriodId) {
    }

    public boolean isReady() {
        return true;
    }

    /**
     * Only the low three bits of the flags count: 4 passes, and 3 also passes when z is true.
     */
    public static boolean isFormatSupported(int i, boolean z) {
        int i2 = i & 7;
        return i2 == 4 || z && i2 == 3;
    }

    @Override
    public void handleMessage(int i, Object obj) {
    }

    public boolean isSourceReady() {
        return hasReadStreamToEnd();
    }

    public final RendererException createRendererException(Exception exc, Format format, boolean z, int i) {
        int formatSupport;
        // inFormatSupportCheck stops a nested call made while supportsFormat runs from calling it
        // again. That nested call, a null format or a RendererException from the check each report
        // support 4, and the finally block clears the flag.
        if (format == null || this.inFormatSupportCheck) {
            formatSupport = 4;
        } else {
            this.inFormatSupportCheck = true;
            try {
                formatSupport = supportsFormat(format) & 7;
            } catch (RendererException e) {
                formatSupport = 4;
            } finally {
                this.inFormatSupportCheck = false;
            }
        }
        return new RendererException(1, exc, i, getName(), this.index, format, format == null ? 4 : formatSupport, this.mediaPeriodId, z);
    }

    public void setPlaybackSpeed(float f, float f2) {
    }

    public int getCapabilities() {
        return 0;
    }

    public boolean acceptsPosition(long positionUs) {
        return false;
    }

    public int supportsFormat(Format format) {
        if ("application/x-camera-motion".equals(format.mimeType)) {
            // Flags are ORed with 128, so this gives 132, whose low three bits are 4. The fallback
            // gives 128, whose low bits are 0.
            return BaseRenderer.isFormatSupported(4, 0, 0, 0);
        }
        return BaseRenderer.isFormatSupported(0, 0, 0, 0);
    }

    public static int isFormatSupported(int i, int i2, int i3, int i4) {
        return i | i2 | i3 | 128 | i4;
    }

    public final void enable(Format[] formatArr, SampleStream sampleStream, long j, long j2, MediaPeriodId mediaPeriodId) {
        // Requires streamIsFinal to be false; start clears it.
        Preconditions4.checkState(!this.streamIsFinal);
        this.stream = sampleStream;
        this.mediaPeriodId = mediaPeriodId;
        updateStartPosition();
        // Only a fresh or fully read renderer takes j as its read position; otherwise the furthest
        // read time is kept.
        if (this.readPositionUs == Long.MIN_VALUE) {
            this.readPositionUs = j;
        }
        this.formats = formatArr;
        this.streamOffsetUs = j2;
        onStreamChanged(formatArr, j, j2, mediaPeriodId);
    }

    public final void start(long j, boolean z, boolean z2) {
        boolean z3;
        this.streamIsFinal = false;
        this.lastResetPositionUs = j;
        this.readPositionUs = j;
        // When z2 is true, z3 is forced true without touching the stream. Otherwise the stream
        // skips to j minus the offset, turning player time into stream time, and a nonzero skip
        // result sets z3.
        if (z2) {
            z3 = true;
        } else {
            SampleStream sampleStream = this.stream;
            sampleStream.getClass();
            z3 = sampleStream.skipData(j - this.streamOffsetUs) != 0;
        }
        onPositionReset(j, z, z3);
    }

    public final void updateStartPosition() {
        // With no matching timeline period the start stays unset. Otherwise it is the period's
        // positionUs, replaced by the group time at indexInGroup when groupIndex is set, or by 0
        // when only nextGroupIndex is set.
        if (!this.timeline.isEmpty() && this.mediaPeriodId != null) {
            int iB = this.timeline.getIndexOf(this.mediaPeriodId.periodUid);
            if (iB == -1) {
                this.startPositionUs = -9223372036854775807L;
            } else {
                Window2 window2 = new Window2();
                this.startPositionUs = this.timeline.getPeriod(iB, window2, false).positionUs;
                int i = this.mediaPeriodId.groupIndex;
                if (i != -1) {
                    this.startPositionUs = Periods.DEFAULT.get(i).timesUs[this.mediaPeriodId.indexInGroup];
                } else {
                    int i2 = this.mediaPeriodId.nextGroupIndex;
                    if (i2 != -1) {
                        Periods.DEFAULT.get(i2).getClass();
                        this.startPositionUs = 0L;
                    }
                }
            }
        } else {
            this.startPositionUs = -9223372036854775807L;
        }
    }

    public final boolean hasReadStreamToEnd() {
        return this.readPositionUs == Long.MIN_VALUE;
    }

    public abstract void onClear();

    public abstract void render(long j, long j2);

    public final int readSource(MultiTypeHolder2 multiTypeHolder2, DecoderInputBuffer decoderInputBuffer, int i) {
        // Bit 0 of the flags marks a read that must not move readPositionUs.
        boolean z = (i & 1) != 0;
        SampleStream sampleStream = this.stream;
        sampleStream.getClass();
        int data = sampleStream.readData(multiTypeHolder2, decoderInputBuffer, i);
        if (data == -4) {
            // Buffer flag 4 ends the stream: readPositionUs becomes Long.MIN_VALUE, and the result
            // stays -4 only when the stream is final, otherwise it is -3.
            if (decoderInputBuffer.hasFlag(4)) {
                if (!z) {
                    this.readPositionUs = Long.MIN_VALUE;
                }
                return this.streamIsFinal ? -4 : -3;
            }
            // Sample times move from stream time to player time, e.g. 1000 plus an offset of 500
            // gives 1500.
            long j = decoderInputBuffer.timeUs + this.streamOffsetUs;
            decoderInputBuffer.timeUs = j;
            if (!z) {
                this.readPositionUs = Math.max(this.readPositionUs, j);
            }
        } else if (data == -5) {
            Format format = (Format) multiTypeHolder2.secondary;
            format.getClass();
            long j2 = format.offsetUs;
            // A Long.MAX_VALUE offset is left alone, so adding the stream offset cannot overflow
            // it; any other offset goes into a rebuilt Format.
            if (j2 != Long.MAX_VALUE) {
                FormatBuilder formatBuilderA = format.toBuilder();
                formatBuilderA.offsetUs = j2 + this.streamOffsetUs;
                multiTypeHolder2.secondary = new Format(formatBuilderA);
            }
        }
        return data;
    }

    public String getName() {
        return "CameraMotionRenderer";
    }

    public abstract void onPositionReset(long j, boolean z, boolean z2);

    public long getDurationToProgressUs(long j, long j2) {
        // Returns one second while renderState is 1 and the renderer is ready or read to end, else
        // 10 ms.
        return (this.renderState != 1 || (!isReady() && !isSourceReady())) ? 10000L : 1000000L;
    }
}
