// Stand-in for Glide's ArrayPool as an encoder holds it: at most maxSize bytes, arrays made by the allocator.
package unnamed;

public class BufferPool {
    public int maxSize;
    public BufferAllocator allocator;

    public BufferPool() {
    }

    public BufferPool(int maxSize, BufferAllocator allocator) {
        this.maxSize = maxSize;
        this.allocator = allocator;
    }
}
