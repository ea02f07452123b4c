/*
 * Wraps a ByteString array, paired with an int array that is stored but not read here, as a
 * RandomAccess list; size and get come straight from the array. Before ListBase's ByteString
 * searches run, contains and the index lookups filter out every argument that is not a ByteString.
 */
package unnamed;

import java.util.RandomAccess;

public final class ArrayBackedList extends ListBase implements RandomAccess {

   public final ByteString[] elements;
   public final int[] positions;

   public ArrayBackedList(ByteString[] elements, int[] positions) {
      super(0);
      this.elements = elements;
      this.positions = positions;
   }

   @Override
   public final boolean contains(Object o) {
      // Any argument that is not a ByteString, null included, yields false without reaching the
      // superclass.
      return !(o instanceof ByteString) ? false : super.contains((ByteString) o);
   }

   @Override
   public final int getSize() {
      return elements.length;
   }

   @Override
   public final Object get(int index) {
      return elements[index];
   }

   @Override
   public final int indexOf(Object o) {
      return !(o instanceof ByteString) ? -1 : super.indexOf((ByteString) o);
   }

   @Override
   public final int lastIndexOf(Object o) {
      return !(o instanceof ByteString) ? -1 : super.lastIndexOf((ByteString) o);
   }
}
