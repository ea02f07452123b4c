/*
 * A plain mutable holder for buffering state: flags, time and byte counters, two xp3 queues, an
 * AudioBuffer array with an index, sample layout and an error count.
 */
package unnamed;

public final class BufferState {
    public boolean active;
    public boolean finished;
    public long startTime;
    public long position;
    public long duration;
    public long bytesRead;
    public xp3 secondaryQueue;
    public xp3 primaryQueue;
    public AudioBuffer[] buffers;
    public int bufferIndex;
    public int bitsPerSample;
    public int channelCount;
    public int errorCount;
    public PlayerTrackFormat format;
}
