// Stand-in for Glide's recyclable buffered input stream, as ActionHolder2 resets it: its buffer and how far a mark
// may read ahead (reset to the whole buffer).
package unnamed;

public class BufferedImageStream {
    public byte[] buffer = new byte[64 * 1024];
    public int markLimit;
}
