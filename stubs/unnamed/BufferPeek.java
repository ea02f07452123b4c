// Stand-in for the I/O library's buffered source as its peek gives it (renamed): the reads that the HTTP/2 readers call.
package unnamed;

public interface BufferPeek {
    byte readByte();
}
