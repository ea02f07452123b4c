// Stand-in for ExoPlayer's extractor input: reads bytes from the media being extracted. An implementer that holds no
// media (a merged class whose other kinds use other interfaces) has nothing to read.
package unnamed;

public interface MediaInput {
    default void readFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        throw new IllegalStateException(getClass().getName() + " holds no media to read");
    }

    // Skips by reading the bytes and dropping them.
    default void skipFully(int length, boolean allowEndOfInput) {
        readFully(new byte[length], 0, length, allowEndOfInput);
    }
}
