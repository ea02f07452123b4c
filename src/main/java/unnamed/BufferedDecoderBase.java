/*
 * Runs a buffered decoder. A caller takes free input buffers, fills and queues them, and later
 * collects finished output buffers, while runDecodeLoop decodes one queued input at a time. All
 * shared state is guarded by one lock object. Free inputs and outputs sit in arrays used as
 * stacks, with their counts marking the top. Queued inputs and finished outputs move through two
 * FIFO deques. decodeThread is started at construction and joined by release. A stored decode
 * error is rethrown by the next dequeue or queue call.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class BufferedDecoderBase implements Decoder {
    public final PopupTask decodeThread;
    public final Object lock = new Object();
    public final DecoderInputBuffer[] availableInputs;
    public final PoolItem[] availableOutputs;
    /**
     * This value marks that no seek time is set; while it holds, runDecodeLoop treats every input
     * as at or after the seek.
     */
    public long seekTimeUs = -9223372036854775807L;
    /**
     * Set only when decoding fails. Once set, dequeueInputBuffer, dequeueOutputBuffer and
     * enqueueInput throw it on every call, and nothing here clears it.
     */
    public BaseAppException pendingError;
    public int availableInputCount;
    public final ArrayDeque queuedInputs = new ArrayDeque();
    public final ArrayDeque queuedOutputs = new ArrayDeque();
    public int availableOutputCount;
    /**
     * The buffer handed out by dequeueInputBuffer and not yet queued. At most one is out at a
     * time, and enqueueInput accepts only this exact buffer.
     */
    public DecoderInputBuffer currentInput;
    /**
     * Set by flush, then read and cleared by runDecodeLoop, which passes it to decode as reset. It
     * also makes runDecodeLoop drop an output that finishes after a flush.
     */
    public boolean flushed;
    public boolean released;

    /**
     * The given arrays are filled in place and kept as the free stacks, so their lengths fix how
     * many buffers exist. Overrides of createInputBuffer and createOutputBuffer run here, before
     * any subclass constructor body, and the thread starts last.
     */
    public BufferedDecoderBase(DecoderInputBuffer[] inputBuffers, PoolItem[] outputBuffers) {
        this.availableInputs = inputBuffers;
        this.availableInputCount = inputBuffers.length;
        for (int i = 0; i < this.availableInputCount; i++) {
            this.availableInputs[i] = createInputBuffer();
        }
        this.availableOutputs = outputBuffers;
        this.availableOutputCount = outputBuffers.length;
        for (int i = 0; i < this.availableOutputCount; i++) {
            this.availableOutputs[i] = createOutputBuffer();
        }
        PopupTask popupTask = new PopupTask(this);
        this.decodeThread = popupTask;
        popupTask.start();
    }

    /**
     * Sets released and wakes a waiting runDecodeLoop so it returns false, then blocks until
     * decodeThread ends. An interrupt during the join is restored on the current thread rather
     * than thrown.
     */
    @Override // unnamed.Decoder
    public final void release() {
        synchronized (this.lock) {
            this.released = true;
            this.lock.notify();
        }
        try {
            this.decodeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Allowed only when every input buffer is back on the free stack or a flush is still pending.
     * The new time decides which later outputs runDecodeLoop marks to skip.
     */
    @Override // unnamed.Decoder
    public final void seekTo(long timeUs) {
        synchronized (this.lock) {
            Preconditions4.checkState(this.availableInputCount == this.availableInputs.length || this.flushed);
            this.seekTimeUs = timeUs;
        }
    }

    /**
     * Pops the top of the free input stack: with 3 free buffers the count drops from 3 to 2 and
     * availableInputs[2] is returned. With none free it returns null and leaves currentInput null,
     * so the call can be repeated.
     */
    @Override // unnamed.Decoder
    public final Object dequeueInputBuffer() {
        DecoderInputBuffer inputBuffer;
        synchronized (this.lock) {
            BaseAppException error = this.pendingError;
            if (error != null) {
                throw sneakyThrow(error);
            }
            Preconditions4.checkState(this.currentInput == null);
            int count = this.availableInputCount;
            if (count == 0) {
                inputBuffer = null;
            } else {
                DecoderInputBuffer[] inputs = this.availableInputs;
                int index = count - 1;
                this.availableInputCount = index;
                inputBuffer = inputs[index];
            }
            this.currentInput = inputBuffer;
        }
        return inputBuffer;
    }

    @Override // unnamed.Decoder
    public final void queueInputBuffer(Object obj) {
        enqueueInput((DecoderInputBuffer) obj);
    }

    /**
     * Clears the handed-out input and all queued inputs and pushes them back on the free input
     * stack, then releases every queued output before the caller can take it. An output still
     * being decoded is dropped later by runDecodeLoop, because flushed stays set.
     */
    @Override // unnamed.Decoder
    public final void flush() {
        synchronized (this.lock) {
            this.flushed = true;
            DecoderInputBuffer inputBuffer = this.currentInput;
            if (inputBuffer != null) {
                inputBuffer.clear();
                DecoderInputBuffer[] inputs = this.availableInputs;
                int index = this.availableInputCount;
                this.availableInputCount = index + 1;
                inputs[index] = inputBuffer;
                this.currentInput = null;
            }
            while (!this.queuedInputs.isEmpty()) {
                DecoderInputBuffer queued = (DecoderInputBuffer) this.queuedInputs.removeFirst();
                queued.clear();
                DecoderInputBuffer[] inputs = this.availableInputs;
                int index = this.availableInputCount;
                this.availableInputCount = index + 1;
                inputs[index] = queued;
            }
            while (!this.queuedOutputs.isEmpty()) {
                PoolItem outputBuffer = (PoolItem) this.queuedOutputs.removeFirst();
                outputBuffer.release();
            }
        }
    }

    public DecoderInputBuffer createInputBuffer() {
        return new DecoderInputBuffer(1);
    }

    public abstract PoolItem createOutputBuffer();

    /**
     * Wraps a RuntimeException or OutOfMemoryError thrown by decode into the error that
     * runDecodeLoop stores.
     */
    public BaseAppException createDecodeError(Throwable th) {
        return new DecodeFailure("Unexpected decode error", th);
    }

    /**
     * Returns an error to report, or null on success; reset is true for the first decode after a
     * flush.
     */
    public abstract BaseAppException decode(DecoderInputBuffer inputBuffer, PoolItem outputBuffer, boolean reset);

    // Decodes one queued input; returns false once released or after a decode error.
    public final boolean runDecodeLoop() throws InterruptedException {
        DecoderInputBuffer inputBuffer;
        PoolItem outputBuffer;
        boolean reset;
        synchronized (this.lock) {
            // Rechecks after every wake-up, so a notify from any caller is enough. It proceeds
            // only when released, or when both a queued input and a free output exist.
            while (!this.released && (this.queuedInputs.isEmpty() || this.availableOutputCount <= 0)) {
                this.lock.wait();
            }
            if (this.released) {
                return false;
            }
            // Takes the oldest input and the top free output, and consumes the flushed mark so
            // only this step gets reset.
            inputBuffer = (DecoderInputBuffer) this.queuedInputs.removeFirst();
            outputBuffer = this.availableOutputs[--this.availableOutputCount];
            reset = this.flushed;
            this.flushed = false;
        }
        // An input with flag 4 is not decoded; its output only receives the same flag and goes
        // straight to the final step.
        if (inputBuffer.hasFlag(4)) {
            outputBuffer.addFlag(4);
        } else {
            outputBuffer.timeUs = inputBuffer.timeUs;
            if (inputBuffer.hasFlag(134217728)) {
                outputBuffer.addFlag(134217728);
            }
            long timeUs = inputBuffer.timeUs;
            boolean atOrAfterSeek;
            synchronized (this.lock) {
                long seekTimeUs = this.seekTimeUs;
                // Example: with seekTimeUs 1000, an input at 500 gives false, so its output is
                // marked skip. Decode still runs, but the output is released instead of queued.
                atOrAfterSeek = seekTimeUs == -9223372036854775807L || timeUs >= seekTimeUs;
            }
            if (!atOrAfterSeek) {
                outputBuffer.skip = true;
            }
            BaseAppException decodeError;
            try {
                decodeError = decode(inputBuffer, outputBuffer, reset);
            } catch (RuntimeException | OutOfMemoryError e) {
                decodeError = createDecodeError(e);
            }
            // On error the step stores the error and returns false without putting this input or
            // output back on their free stacks.
            if (decodeError != null) {
                synchronized (this.lock) {
                    this.pendingError = decodeError;
                }
                return false;
            }
        }
        synchronized (this.lock) {
            // An output finished after a flush, or one marked skip, is released instead of
            // reaching the caller. Either way the input is cleared and pushed back on the free
            // input stack.
            if (this.flushed) {
                outputBuffer.release();
            } else if (outputBuffer.skip) {
                outputBuffer.release();
            } else {
                this.queuedOutputs.addLast(outputBuffer);
            }
            inputBuffer.clear();
            DecoderInputBuffer[] inputs = this.availableInputs;
            int index = this.availableInputCount;
            this.availableInputCount = index + 1;
            inputs[index] = inputBuffer;
        }
        return true;
    }

    /**
     * Throws any stored error first. Otherwise it hands out the oldest finished output, or null
     * when none is ready.
     */
    @Override // unnamed.Decoder
    public final PoolItem dequeueOutputBuffer() {
        synchronized (this.lock) {
            BaseAppException error = this.pendingError;
            if (error != null) {
                throw sneakyThrow(error);
            }
            if (this.queuedOutputs.isEmpty()) {
                return null;
            }
            return (PoolItem) this.queuedOutputs.removeFirst();
        }
    }

    /**
     * After the error check, it requires the buffer from dequeueInputBuffer and appends it. It
     * wakes the loop only if a free output exists, then clears currentInput so another input may
     * be taken.
     */
    public final void enqueueInput(DecoderInputBuffer inputBuffer) {
        synchronized (this.lock) {
            BaseAppException error = this.pendingError;
            if (error != null) {
                throw sneakyThrow(error);
            }
            Preconditions4.checkArgument(inputBuffer == this.currentInput);
            this.queuedInputs.addLast(inputBuffer);
            if (!this.queuedInputs.isEmpty() && this.availableOutputCount > 0) {
                this.lock.notify();
            }
            this.currentInput = null;
        }
    }

    /**
     * The count is always positive after the push, so the loop is woken whenever an input is
     * waiting.
     */
    public final void releaseOutputBuffer(PoolItem outputBuffer) {
        synchronized (this.lock) {
            outputBuffer.clear();
            PoolItem[] outputs = this.availableOutputs;
            int index = this.availableOutputCount;
            this.availableOutputCount = index + 1;
            outputs[index] = outputBuffer;
            if (!this.queuedInputs.isEmpty() && this.availableOutputCount > 0) {
                this.lock.notify();
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the inferred T lets a checked throwable escape without a throws
        // clause. The RuntimeException return type only lets callers write throw sneakyThrow(...),
        // since the method never returns.
        throw (T) thrown;
    }
}
