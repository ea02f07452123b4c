// Stand-in for ExoPlayer's extractor input: reads bytes from the media being extracted.
package unnamed;

public interface MediaInput {
    void readFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    // Skips by reading the bytes and dropping them.
    default void skipFully(int length, boolean allowEndOfInput) {
        readFully(new byte[length], 0, length, allowEndOfInput);
    }
}
