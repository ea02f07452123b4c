// Stand-in for the I/O library's buffered source as its peek gives it (renamed); no members yet: the HTTP/2 readers
// that read from it stay out of the build.
package unnamed;

public interface BufferPeek {
}
