// Stand-in for the media pipeline's sample buffer that a data sink queues (no member of it is read by the code).
package unnamed;

public class Buffer {
}
