// Stand-in for ExoPlayer's Timeline.Period: one period, its window and where it lies in it.
package unnamed;

public final class Period {
    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public long positionInWindowUs;

    public Period set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        return this;
    }

    // Whether the period only holds the place of one whose details are not known yet.
    public boolean isPlaceholder;

    public Period set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, boolean isPlaceholder) {
        set(id, uid, windowIndex, durationUs, positionInWindowUs);
        this.isPlaceholder = isPlaceholder;
        return this;
    }
}
