/*
 * Reads four-byte integers in either byte order through a per-thread scratch array, and checks
 * four-character tags against the next four bytes. Each integer read takes four bytes from the
 * underlying source.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;

public final class BinaryReader extends AlignmentBase {

  /**
   * Each thread gets its own four-byte array, created on first use, so reads on different threads
   * don't overwrite each other's bytes.
   */
  public static final ThreadLocal scratchBuffer = new ThreadLocal<>();

  public BinaryReader(Object target, byte mode) {
    super(target, mode);
  }

  public final boolean expectTag(String tag) throws IOException {
    int tag3;
    int i;
    // A null, empty or non-four-character tag returns false without reading any bytes.
    if (!TextUtils.isEmpty(tag) && (tag.length() == 4)) {
      i = this.readIntLittleEndian();
      int i1 = 0;
      while (i1 < 4) {
        tag3 = 255;
        // Byte i of the little-endian value sits at bits 8*i, so the tag's characters are compared
        // in stream order: the tag "ABCD" matches the bytes 'A','B','C','D'.
        if ((i >> (i1 << 3) & tag3) != ((int)tag.charAt(i1))) {
          return false;
        } else {
          ++i1;
        }
      }

      return true;
    }

    return false;
  }

  public final int readIntBigEndian() throws IOException {
    byte[] scratch = (byte[]) scratchBuffer.get();
    if (scratch == null) {
      scratch = new byte[4];
      scratchBuffer.set(scratch);
    }

    read(scratch, 0, 4);
    // Most significant byte first: the bytes 00 00 01 02 give 258.
    return (scratch[3] & 255 | ((scratch[2] & 255) << 8) | ((scratch[1] & 255) << 16)| ((scratch[0] & 255) << 24));
  }

  public final int readIntLittleEndian() throws IOException {
    byte[] scratch = (byte[]) scratchBuffer.get();
    if (scratch == null) {
      scratch = new byte[4];
      scratchBuffer.set(scratch);
    }

    read(scratch, 0, 4);
    // Least significant byte first: the bytes 02 01 00 00 give 258. Masking with 255 stops each
    // byte from sign-extending.
    return (scratch[0] & 255 | ((scratch[1] & 255) << 8) | ((scratch[2] & 255) << 16)| ((scratch[3] & 255) << 24));
  }

}
