// Stand-in for ExoPlayer's DataReader: reads up to length bytes into a buffer; -1 at the end of input.
package unnamed;

public interface ExtractorInput {
    int read(byte[] buffer, int offset, int length);
}
