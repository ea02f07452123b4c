// Stand-in for ExoPlayer's DefaultExtractorInput peeking: reads ahead without consuming, from a peek position.
package unnamed;

import java.io.EOFException;

public abstract class PeekableInput {
    public int peekPosition;

    // Reads up to length bytes from the source at the absolute position; -1 at its end.
    public abstract int readAt(long position, byte[] target, int offset, int length);

    public long position;

    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        int done = 0;
        while (done < length) {
            int read = readAt(position + peekPosition + done, target, offset + done, length - done);
            if (read == -1) {
                if (allowEndOfInput && done == 0) {
                    return false;
                }
                throw new IllegalStateException(new EOFException());
            }
            done += read;
        }
        peekPosition += length;
        return true;
    }

    public boolean advancePeekPosition(int length, boolean allowEndOfInput) {
        peekPosition += length;
        return true;
    }
}
