// Stand-in for the media library's timed splice commands (SCTE-35): kind 0 a private command (identifier and PTS
// adjustment), kind 1 a time signal (splice time and its playback position). Times are 90 kHz ticks; an absent
// splice time is Long.MIN_VALUE + 1 (time unset).
package unnamed;

public class TimedCommand extends SectionCommand {
    public static final long TIME_UNSET = -9223372036854775807L;

    public final byte kind;
    public final long first;
    public final long second;

    public TimedCommand(byte kind, long first, long second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** A splice time: a flag bit, then a 33-bit time when the flag is set; the adjustment is added, modulo 2^33. */
    public static long readSpliceTime(long ptsAdjustment, ByteReader reader) {
        long firstByte = reader.readUnsignedByte();
        if ((firstByte & 0x80) == 0) return TIME_UNSET;
        long time = ((firstByte & 1) << 32) | reader.readUnsignedInt();
        return (time + ptsAdjustment) & 0x1ffffffffL;
    }
}
