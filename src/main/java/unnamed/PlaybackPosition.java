/*
 * Works out a period position in microseconds from a tick count, and formats codec values into a
 * tag string.
 */
package unnamed;

public final class PlaybackPosition {
    public PlaybackPosition(DefaultInstanceHolder handlerRegistry) {
    }

    public PlaybackPosition() {}

    /**
     * Returns -9223372036854775807 (one above Long.MIN_VALUE) when the tick count is -1 or 0, or
     * when the result is not positive. Both offsets are subtracted only when neither is -1. For
     * example, durationUs 1000, 3 ticks and offsets 10 and 20 give 2970, so toTimeUs receives
     * 2969. timeline must be a PeriodInfo, or the cast throws.
     */
    public final long getPeriodPositionUs() {
        if (this.positionTicks != -1) {
            if (this.positionTicks != 0L) {
                PeriodInfo info = (PeriodInfo) timeline;
                long position = this.positionTicks;
                position = info.durationUs * position;
                if (this.leadingOffset != -1) {
                    int trailing = this.trailingOffset;
                    if (trailing != -1) {
                        int leading = this.leadingOffset;
                        position -= (long) (leading + trailing);
                    }
                }

                if (position > 0L) {
                    return Constants.toTimeUs(info.timeOffsetUs, position - 1);
                }
            }
        }

        return -9223372036854775807L;
    }


    /**
     * The capacity is only an initial size, since StringBuilder grows as needed. formatTag(12, 4,
     * (byte) 3, "ab", "-") gives "ab4-12".
     */
    public static String formatTag(int codecSpecInfoSize, int requestedBytes, byte numParams, String extraDataHex, String sn) {
        int extra = (int) numParams;
        String requestedText = String.valueOf(requestedBytes);
        int partialCapacity = extra + requestedText.length();
        String sizeText = String.valueOf(codecSpecInfoSize);
        StringBuilder builder = new StringBuilder(partialCapacity + sizeText.length());
        builder.append(extraDataHex);
        builder.append(requestedBytes);
        builder.append(sn);
        builder.append(codecSpecInfoSize);
        return builder.toString();
    }

    public Object timeline;
    public int leadingOffset;
    public int trailingOffset;
    public long positionTicks;
}
