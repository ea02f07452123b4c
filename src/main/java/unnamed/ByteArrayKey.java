/*
 * Value key built from a byte tag plus an offset and a length over a byte array, with equals and
 * hashCode suited to hash-based collections.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey {

  public final byte tag;
  public final byte[] bytes;
  public final int offset;
  public final int length;

  /**
   * The tag is narrowed to a byte, so 257 and 1 produce the same tag.
   */
  public ByteArrayKey(int tag, byte[] bytes, int offset, int length) {
    this.tag = (byte) tag; this.bytes = bytes; this.offset = offset; this.length = length;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null || getClass() != obj.getClass()) return false;

    ByteArrayKey that = (ByteArrayKey) obj;

    if (this.tag != that.tag) return false;
    if (this.offset != that.offset) return false;
    if (this.length != that.length) return false;
    // Arrays.equals compares the whole arrays, not only the offset and length range; hashCode
    // hashes the whole array the same way, so the two stay consistent.
    return Arrays.equals(this.bytes, that.bytes);
  }

  @Override
  public int hashCode() {
   int result = tag;
    result = 31 * result + Arrays.hashCode(bytes);
    result = 31 * result + offset;
    result = 31 * result + length;
    return result;
  }
}
