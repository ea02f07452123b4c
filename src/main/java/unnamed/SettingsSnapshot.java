/*
 * Immutable copy of a BufferState; toBuilder makes a fresh BufferState with the same values. Field
 * names differ from their sources: minValue holds channelCount, maxValue bitsPerSample, endTime
 * duration, duration position, offset bytesRead, enabled finished, count bufferIndex, repeat
 * active and flags errorCount. toBuilder maps each one back to the same source field, so a round
 * trip preserves every value.
 */
package unnamed;

public final class SettingsSnapshot {
    public final int minValue;
    public final int maxValue;
    public final long startTime;
    public final long endTime;
    public final long duration;
    public final long offset;
    public final PlayerTrackFormat metadata;
    public final boolean enabled;
    public final AudioBuffer[] entries;
    public final int count;
    public final xp3 firstRange;
    public final xp3 secondRange;
    public final boolean repeat;
    public final int flags;

    public SettingsSnapshot(BufferState bufferState) {
        this.minValue = bufferState.channelCount;
        this.maxValue = bufferState.bitsPerSample;
        this.startTime = bufferState.startTime;
        this.endTime = bufferState.duration;
        this.duration = bufferState.position;
        this.offset = bufferState.bytesRead;
        PlayerTrackFormat format = bufferState.format;
        // getClass acts as a null check: a null format throws NullPointerException here, so
        // metadata is never null.
        format.getClass();
        this.metadata = format;
        this.enabled = bufferState.finished;
        // The buffers array and both queues are shared by reference, so changes made through
        // either object show in the other.
        this.entries = bufferState.buffers;
        this.count = bufferState.bufferIndex;
        this.firstRange = bufferState.primaryQueue;
        this.secondRange = bufferState.secondaryQueue;
        this.repeat = bufferState.active;
        this.flags = bufferState.errorCount;
    }

    public final BufferState toBuilder() {
        BufferState bufferState = new BufferState();
        bufferState.channelCount = this.minValue;
        bufferState.bitsPerSample = this.maxValue;
        bufferState.startTime = this.startTime;
        bufferState.duration = this.endTime;
        bufferState.position = this.duration;
        bufferState.bytesRead = this.offset;
        bufferState.format = this.metadata;
        bufferState.finished = this.enabled;
        bufferState.buffers = this.entries;
        bufferState.bufferIndex = this.count;
        bufferState.primaryQueue = this.firstRange;
        bufferState.secondaryQueue = this.secondRange;
        bufferState.active = this.repeat;
        bufferState.errorCount = this.flags;
        return bufferState;
    }
}
