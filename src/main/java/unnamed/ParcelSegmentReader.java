/*
 * Reads and writes a Parcel as a run of field blocks, each an int size, then an int field id, then
 * the field's data. Reading walks the blocks from startPosition toward endPosition and tracks the
 * id of the current block. Writing opens one block per field and fills in the previous block's
 * size when the next one starts. Sub-readers share the same Parcel and caches and indent two more
 * spaces.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelSegmentReader extends FieldParcel {
   public int currentPosition;
   public int currentValue;
   public final int startPosition;
   public final int endPosition;
   public final String indent;
   public final Parcel parcel;
   public final SparseIntArray positions;
   public int openBlockIndex;



   public ParcelSegmentReader(Parcel parcel) {
      // Covers the parcel from its current position up to its data size, with new empty caches.
      this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ObjectMap(0), new ObjectMap(0), new ObjectMap(0));
   }

   public ParcelSegmentReader(Parcel parcel, int startPosition, int endPosition, String indent, ObjectMap readMethodCache, ObjectMap writeMethodCache, ObjectMap classCache) {
      super(readMethodCache, writeMethodCache, classCache);
      this.positions = new SparseIntArray();
      this.openBlockIndex = -1;
      // A currentValue of -1 means no field id has been read yet, and an openBlockIndex of -1
      // means no block is open for writing.
      this.currentValue = -1;
      this.parcel = parcel;
      this.startPosition = startPosition;
      this.endPosition = endPosition;
      this.currentPosition = startPosition;
      this.indent = indent;
   }

   @Override
   public final ParcelSegmentReader createSubParcel() {
      Parcel parcel = this.parcel;
      int dataPosition = parcel.dataPosition();
      int position = this.currentPosition;
      int end;
      // A reader still at its start gives the whole segment to the child. Once it has advanced,
      // the child ends where this reader now stands.
      if(position == this.startPosition) {
         end = this.endPosition;
      } else {
         end = position;
      }

      StringBuilder builder = new StringBuilder();
      builder.append(this.indent);
      builder.append("  ");
      String childIndent = builder.toString();
      ObjectMap writeCache = this.writeMethodCache;
      ObjectMap classes = this.classCache;
      return new ParcelSegmentReader(parcel, dataPosition, end, childIndent, this.readMethodCache, writeCache, classes);
   }

   @Override
   public final boolean readField(int fieldId) {
      // Each pass reads the size and id at currentPosition and jumps ahead by the size. It stops
      // early when the current id sorts after the wanted one; for example, current 3 against
      // wanted 7 compares "3" with "7" and reads on.
      while(this.currentPosition < this.endPosition) {
         int value = this.currentValue;
         if(value == fieldId) {
            return true;
         }

         // field ids are compared in their decimal string form
         StringBuilder currentText = new StringBuilder();
         currentText.append(value);
         currentText.append("");
         String current = currentText.toString();
         StringBuilder wantedText = new StringBuilder();
         wantedText.append(fieldId);
         wantedText.append("");
         if(current.compareTo(wantedText.toString()) > 0) {
            return false;
         }

         int position = this.currentPosition;
         Parcel parcel = this.parcel;
         parcel.setDataPosition(position);
         int blockSize = parcel.readInt();
         this.currentValue = parcel.readInt();
         // The stored size counts from the start of the block, size and id ints included, so
         // adding it lands on the next block's size.
         this.currentPosition += blockSize;
      }

      // Checks the last block read, whose id may match once currentPosition reaches endPosition.
      if(this.currentValue == fieldId) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void setOutputField(int fieldId) {
      // Closes the previous block first by writing its byte length into its size slot. For
      // example, a block begun at 100 with the write position now at 140 gets 40, and writing then
      // resumes at 140.
      int openBlock = this.openBlockIndex;
      SparseIntArray positions = this.positions;
      Parcel parcel = this.parcel;
      if(openBlock >= 0) {
         int blockStart = positions.get(openBlock);
         int dataPosition = parcel.dataPosition();
         parcel.setDataPosition(blockStart);
         parcel.writeInt(dataPosition - blockStart);
         parcel.setDataPosition(dataPosition);
      }

      this.openBlockIndex = fieldId;
      // Records where this block starts and writes 0 as a size placeholder, which is filled in
      // when the next field starts.
      positions.put(fieldId, parcel.dataPosition());
      parcel.writeInt(0);
      parcel.writeInt(fieldId);
   }
}
