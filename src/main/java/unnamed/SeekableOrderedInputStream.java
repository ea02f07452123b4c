/*
 * Adds backward and forward seeking to an ordered byte reader. Each constructor marks the
 * underlying stream at its start, with an unlimited read limit, so seek can always reset there.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableOrderedInputStream extends BaseOrderedInputStream {
  public SeekableOrderedInputStream(byte[] bytes) {
    super(bytes);
    inputStream.mark(Integer.MAX_VALUE);
  }

  public SeekableOrderedInputStream(InputStream stream) {
    super(stream);
    if (!stream.markSupported()) {
      // Streams without mark/reset support are rejected, because seek depends on reset.
      Preconditions.fail("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
      throw null;
    } else {
      inputStream.mark(Integer.MAX_VALUE);
    }
  }

  public final void seek(long targetPosition) throws IOException {
    int pos = position;
    // seeking backwards rewinds to the mark and skips from the start
    if (pos > targetPosition) {
      position = 0;
      inputStream.reset();
    } else {
      // Forward case: with position 10 and target 25, this leaves 15 bytes to skip. Backward case:
      // with position 30 and target 5, the stream is reset and 5 bytes are skipped.
      targetPosition -= (long) pos;
    }

    skipBytes((int) targetPosition);
  }
}
