// Stand-in for media3's Decoder: buffers in, decoded buffers out, on the decoder's own thread.
package unnamed;

public interface Decoder {
    Object dequeueInputBuffer();

    void queueInputBuffer(Object inputBuffer);

    Object dequeueOutputBuffer();

    void flush();

    void seekTo(long timeUs);

    void release();
}
