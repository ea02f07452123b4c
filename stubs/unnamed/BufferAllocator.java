// Stand-in for the byte-array allocator of Glide's array pool.
package unnamed;

public final class BufferAllocator {
}
