/*
 * Serializable record of one stream's settings. It is built either with every field given or from
 * four values, and its size, label and enabled fields stay mutable.
 */
package unnamed;

import java.io.Serializable;

public final class ProgressData
    implements Serializable {
    public final int streamId;
    public int width;
    public int height;
    public final int format;
    public final int dataSpace;
    public final int fps;
    public final int priority;
    public String label;
    public boolean enabled;
    public long timestampNanos;

    public ProgressData(int streamId, int width, int height, int format, int dataSpace, int fps, String label, int priority, boolean enabled) {
        this.streamId = streamId;
        this.width = width;
        this.height = height;
        this.format = format;
        this.dataSpace = dataSpace;
        this.fps = fps;
        this.label = label;
        this.priority = priority;
        this.enabled = enabled;
    }

    /**
     * Copies ioBuffer into both format and dataSpace and fixes priority at 1. width, height, label
     * and enabled keep their defaults of 0, null and false.
     */
    public ProgressData(int oscType, int bufferFrames, int ioBuffer, long endStatus) {
        this.streamId = oscType;
        this.fps = bufferFrames;
        this.format = ioBuffer;
        this.dataSpace = ioBuffer;
        this.priority = 1;
        this.timestampNanos = endStatus;
    }
}
