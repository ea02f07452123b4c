/*
 * Sends one stream's buffered outbound data in frames, while tracking that stream's send window.
 * Every byte sent is debited from both this stream's window and the window of the controller's
 * state object. flushPending spends the smaller of a byte budget and both windows on the pending
 * buffer and counts each write. sendData splits data by the peer's maximum frame size and lowers
 * the stream's available count after each frame. It wakes the stream when that count first drops
 * below its threshold.
 */
package unnamed;

import java.io.IOException;

public final class OutboundFlowController {
    public int allocatedBytes;
    public final CourseProgressStore controller;
    public final BitWriter pendingBuffer;
    /**
     * Sent as the end-of-stream flag only when a flush step takes everything left in the pending
     * buffer.
     */
    public boolean pendingEndOfStream;
    public final int streamId;
    public int window;
    public final StreamTransportState stream;

    public OutboundFlowController(CourseProgressStore controller, int streamId, int window, StreamTransportState stream) {
        this.controller = controller;
        this.pendingBuffer = new BitWriter();
        this.pendingEndOfStream = false;
        this.streamId = streamId;
        this.window = window;
        this.stream = stream;
    }

    /**
     * Negative n debits the window and is never range-checked. Positive n is refused when the sum
     * would exceed Integer.MAX_VALUE. For example, with window = MAX_VALUE - 10 and n = 20, the
     * failure is reported, 0 is returned and the window is unchanged.
     */
    public final int increaseWindow(final int n) {
        if (n > 0 && Integer.MAX_VALUE - n < this.window) {
            Failures.fail(this.streamId, "Window size overflow for stream: ");
            return 0;
        }
        return this.window += n;
    }

    /**
     * The do-while always writes at least one frame, so a call with zero bytes still writes an
     * empty frame carrying the end flag. For example, 40000 bytes with a max frame size of 16384
     * go out as 16384, 16384 and 7232 bytes.
     */
    public final void sendData(int bytesToSend, final boolean endOfStream, final BitWriter bitWriter) {
        do {
            // Each frame is limited by the peer's maximum frame size
            final int min = Math.min(bytesToSend, ((Http2FrameWriter)this.controller.config).peer.settings.maxFrameSize);
            ((OutboundFlowController)this.controller.state).increaseWindow(-min);
            this.increaseWindow(-min);
            int ready = 0;
            try {
                // The end flag is set only on the chunk that empties the buffer, so earlier frames
                // of a multi-frame send never close the stream.
                final boolean last = (bitWriter.size == min && endOfStream);
                ((Http2FrameWriter)this.controller.config).writeData(last, this.streamId, bitWriter, min);
            }
            catch (IOException ex) {
                // On a write failure the loop stops before the stream's available count is
                // lowered, and no further frames are attempted.
                Failures.propagate(ex);
                return;
            }
            final StreamTransportState stream = this.stream;
            synchronized (stream.lock) {
                StateChecks.check("onStreamAllocated was not called, but it seems the stream is active", stream.allocated);
                final int available = stream.available;
                final int threshold = stream.threshold;
                final boolean wasBelow = available < threshold;
                stream.available = available - min;
                final boolean isBelow = stream.available < threshold;
                // Notification fires only on the transition from at-or-above the threshold to
                // below it, and is issued after the lock is released.
                if (!wasBelow && isBelow) {
                    ready = 1;
                }
            }
            if (ready != 0) {
                stream.notifyReady();
            }
            bytesToSend -= min;
        }
        while (bytesToSend > 0);
    }

    public final void flushPending(final int bytes, final WriteStatus exceptionSettings) {
        final int window = this.window;
        final CourseProgressStore controller = this.controller;
        // The send budget is the smallest of the requested bytes, this stream's window and the
        // shared window. For example, bytes = 100, window = 60 and shared window = 80 give 60.
        int min = Math.min(bytes, Math.min(window, ((OutboundFlowController)controller.state).window));
        int written = 0;
        while (true) {
            final BitWriter buffer = this.pendingBuffer;
            final long size = buffer.size;
            if (size <= 0L || min <= 0) {
                return;
            }
            // If the whole buffer fits, it goes out with the pending end flag. Otherwise only the
            // budget is sent and the end flag is withheld, because data remains.
            if (min >= size) {
                final int n2 = (int)size;
                written += n2;
                this.sendData(n2, this.pendingEndOfStream, buffer);
            }
            else {
                written += min;
                this.sendData(min, false, buffer);
            }
            exceptionSettings.numWrites += 1;
            // Both windows are reread here because sendData has just debited them, so the next
            // step never exceeds what is left.
            min = Math.min(bytes - written, Math.min(this.window, ((OutboundFlowController)controller.state).window));
        }
    }
}
