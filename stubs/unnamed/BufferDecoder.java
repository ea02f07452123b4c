// Stand-in for BufferDecoder (renamed library class).
package unnamed;

public class BufferDecoder {
}
