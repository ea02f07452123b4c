// Stand-in for ExoPlayer's Timeline.Period and Timeline.Window as the shrinker merged them: a
// period's place in its window, and a window's tag and default position.
package unnamed;

public final class Window2 {
    public static final Object PLACEHOLDER_TAG = new Object();

    // Period part.
    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public long positionInWindowUs;
    public long positionUs;
    public boolean isPlaceholder;

    // Window part.
    public Object tag;
    public long defaultPositionUs;
    public long offsetUs;
    public boolean isDynamic;
    public boolean isLiveWindow;

    public Window2 set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, boolean isPlaceholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.positionUs = -positionInWindowUs;
        this.isPlaceholder = isPlaceholder;
        return this;
    }

    public boolean isLive() {
        return isLiveWindow;
    }

    // The window part: the media item it plays (its tag), whether it can be seeked and may change, its live
    // configuration (null: not live), its default position and its duration.
    public boolean isSeekable;

    public Window2 set(Object mediaItem, boolean isSeekable, boolean isDynamic, Object liveConfiguration, long defaultPositionUs, long durationUs) {
        this.tag = mediaItem;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.isLiveWindow = liveConfiguration != null;
        this.defaultPositionUs = defaultPositionUs;
        this.durationUs = durationUs;
        this.isPlaceholder = false;
        return this;
    }
}
