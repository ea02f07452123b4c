// Stand-in for Glide's ArrayPool as an Exif reader borrows buffers from it.
package unnamed;

public class ArrayBufferPool {
}
