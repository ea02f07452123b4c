// Stand-in for Glide's ArrayPool as an encoder holds it.
package unnamed;

public class BufferPool {
}
