/*
 * Walks a ByteString2 from front to back, returning one byte per call. The generic next boxes the
 * same byte. nextByte raises a no-such-element error once the index reaches the size.
 */
package unnamed;

public final class ByteIterator extends UnmodifiableListIterator {
   public final ByteString2 bytes;
   public int index;
   public final int size;

   public ByteIterator(ByteString2 bytes) {
      super((byte) 0);
      this.bytes = bytes;
      this.index = 0;
      // The size is read once here, so hasNext and nextByte compare against this snapshot, not the
      // live length.
      this.size = bytes.size();
   }

   // The iterator's element, boxed.
   @Override
   public final Object next() {
      return nextByte();
   }

   public final byte nextByte() {
      int current = this.index;
      if (current < this.size) {
         this.index = current + 1;
         return bytes.byteAt(current);
      } else {
         IteratorErrors.noSuchElement();
         return (byte)0;
      }
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.size;
   }
}
