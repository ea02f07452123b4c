/*
 * Runs audio through a chain of AudioStage objects kept in stages, with the latest output of each
 * stage held at the same index in buffers. drain feeds each stage either the previous stage's
 * output or, for the first stage, the caller's buffer, and repeats full passes until one pass
 * moves no bytes. isDone reports completion once input has ended, the last stage has ended and its
 * output is used up. Two pipelines are equal when their header arrays hold the same element
 * references in the same order.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class BufferPipeline {
    /**
     * Stages in processing order; needs at least as many entries as buffers, because drain and
     * isDone index both lists with the same counter.
     */
    public final ArrayList stages;
    public final ImmutableArray header;
    public ByteBuffer[] buffers;
    public boolean inputEnded;

    public BufferPipeline(ImmutableArray eventProperties) {
        this.header = eventProperties;
        this.stages = new ArrayList<>();
        this.buffers = new ByteBuffer[0];
        StreamFormat unset = StreamFormat.UNSET;
        this.inputEnded = false;
    }

    /**
     * Index of the last stage's output buffer; -1 while buffers is still the empty array made by
     * the constructor, when isDone would fail.
     */
    public final int lastIndex() {
        return this.buffers.length - 1;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BufferPipeline) {
            ImmutableArray eventProperties = ((BufferPipeline) obj).header;
            ImmutableArray eventProperties2 = this.header;
            if (eventProperties2.length != eventProperties.length) {
                return false;
            }
            for (int i = 0; i < eventProperties2.length; i++) {
                if (eventProperties2.get(i) != eventProperties.get(i)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.header.hashCode();
    }

    public final boolean isDone() {
        return this.inputEnded && ((AudioStage) this.stages.get(lastIndex())).isEnded() && !this.buffers[lastIndex()].hasRemaining();
    }

    public final boolean hasStages() {
        return !this.stages.isEmpty();
    }

    public final void drain(ByteBuffer buffer) {
        // Starts at 1 so the loop always makes at least one pass.
        int i = 1;
        while (i != 0) {
            i = 0;
            for (int i2 = 0; i2 <= lastIndex(); i2++) {
                // A stage gets new input only after its previous output has been fully read by the
                // next stage, so no output is replaced before it is consumed.
                if (!this.buffers[i2].hasRemaining()) {
                    AudioStage abstractAudioProcessor = (AudioStage) this.stages.get(i2);
                    if (abstractAudioProcessor.isEnded()) {
                        // An ended stage whose output is used up tells the next stage that its
                        // input has ended; the last stage has no successor to tell.
                        if (!this.buffers[i2].hasRemaining() && i2 < lastIndex()) {
                            ((AudioStage) this.stages.get(i2 + 1)).endInput();
                        }
                    } else {
                        // The first stage reads the caller's buffer while it has bytes left and
                        // EMPTY_BUFFER after that; later stages read the output of the stage
                        // before them.
                        ByteBuffer byteBuffer = i2 > 0 ? this.buffers[i2 - 1] : buffer.hasRemaining() ? buffer : AudioStage.EMPTY_BUFFER;
                        long remaining = byteBuffer.remaining();
                        abstractAudioProcessor.queueInput(byteBuffer);
                        this.buffers[i2] = abstractAudioProcessor.getOutput();
                        // Keep looping while any stage consumed input or produced output
                        i |= ((remaining - ((long) byteBuffer.remaining())) > 0 || this.buffers[i2].hasRemaining()) ? 1 : 0;
                    }
                }
            }
        }
    }
}
