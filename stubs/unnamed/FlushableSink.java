// Stand-in for the HTTP/2 frame writer's sink, flushed after a batch of frames.
package unnamed;

public interface FlushableSink {
    void flush();
}
