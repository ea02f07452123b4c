// Stand-in for the image cache's digest holder interface (renamed): something that hands out its reusable buffer.
package unnamed;

public interface TimedSink {
    ReleaseGuard getBuffer();
}
