/*
 * Reads bytes in order across a series of ByteBuffers taken from an iterator, as one InputStream.
 * It keeps its own read position and does not move the buffers' positions. When a buffer has a
 * backing array, it reads that array directly. Buffers with nothing remaining are skipped, and the
 * stream ends when bufferIndex reaches bufferCount. While bufferIndex is below bufferCount, both
 * reads assume currentBuffer and position are already loaded.
 */
package unnamed;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;

public final class ByteBufferInputStream2 extends InputStream {
  public Iterator buffers;
  public int bufferCount;

  public ByteBuffer currentBuffer;
  public byte[] array;
  public int arrayOffset;
  public int bufferIndex;
  public int position;
  public boolean hasArray;

  @Override
  public final int read() {
    // Returns -1 once bufferIndex has counted past every buffer.
    if (bufferIndex == bufferCount) return -1;
    int result;
    if (hasArray) {
      // Masking with 0xFF gives 0 to 255, so a byte value of -1 is never mistaken for end of
      // stream.
      result = array[position + arrayOffset] & 0xFF;
      advance(1);
    } else {
      result = currentBuffer.get(position) & 0xFF;
      advance(1);
    }
    return result;
  }

  /**
   * bufferIndex is incremented once per step, including the final step that finds the iterator
   * empty. For example, with two buffers and bufferCount 2, finishing the second buffer makes
   * bufferIndex 2 and ends the stream.
   */
  public final boolean advanceBuffer() {
    Iterator it = buffers;
    do {
      bufferIndex++;
      if (!it.hasNext()) return false;
    } while (!(currentBuffer = (ByteBuffer) it.next()).hasRemaining());

    // Reading starts at the new buffer's own position and stops at its limit.
    position = currentBuffer.position();
    if (currentBuffer.hasArray()) {
      hasArray = true;
      array = currentBuffer.array();
      arrayOffset = currentBuffer.arrayOffset();
    } else {
      hasArray = false;
      array = null;
    }
    return true;
  }

  public final void advance(int bytes) {
    position += bytes;
    // Moving on as soon as the limit is hit keeps position readable for as long as buffers remain.
    if (position == currentBuffer.limit()) {
      advanceBuffer();
    }
  }

  @Override
  public final int read(byte[] bytes, int offset, int length) {
    if (bufferIndex == bufferCount) return -1;
    // One call reads from the current buffer only, so it can return fewer bytes than asked even
    // when later buffers hold more.
    int available = currentBuffer.limit() - position;
    int bytesToRead = length;
    if (bytesToRead > available) {
      bytesToRead = available;
    }
    if (hasArray) {
      System.arraycopy(array, position + arrayOffset, bytes, offset, bytesToRead);
      advance(bytesToRead);
    } else {
      // The bulk get works from the buffer's position, so that position is moved to ours and then
      // restored, leaving the buffer unchanged.
      int pos = currentBuffer.position();
      currentBuffer.position(position);
      currentBuffer.get(bytes, offset, bytesToRead);
      currentBuffer.position(pos);
      advance(bytesToRead);
    }
    return bytesToRead;
  }

}
