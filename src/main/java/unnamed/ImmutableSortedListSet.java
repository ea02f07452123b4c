/*
 * Immutable sorted set stored as a list already in comparator order, so every lookup is a binary
 * search. locateLowerBound and locateUpperBound turn a search result into a list index, and floor,
 * lower, ceiling and higher read that index or return null past either end. Iteration and array
 * access pass straight through to the list. containsAll and equals walk both sorted sequences in
 * step when the other collection uses the same comparator, and fall back otherwise.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public final class ImmutableSortedListSet extends SortedSetBase {
   /**
    * Shared empty set in natural order.
    */
   public static final ImmutableSortedListSet EMPTY = new ImmutableSortedListSet(ImmutableArray.EMPTY, NaturalOrdering.INSTANCE);
   /**
    * Must already be sorted by comparator for the binary searches to work.
    */
   public final transient ImmutableList3 elements;

   public ImmutableSortedListSet(ImmutableList3 elements, Comparator comparator) {
      super(comparator);
      this.elements = elements;
   }

   public final ImmutableSortedListSet subSet(int fromIndex, int toIndex) {
      ImmutableList3 elements = this.elements;
      // The full range returns this instance. An empty or inverted range (fromIndex >= toIndex)
      // returns the shared empty set for the comparator instead of an empty sublist.
      if (fromIndex == 0 && toIndex == elements.size()) {
         return this;
      } else {
         Comparator comparator = this.comparator;
         return (ImmutableSortedListSet)(fromIndex < toIndex ? new ImmutableSortedListSet(elements.subList(fromIndex, toIndex), comparator) : SortedSetBase.emptySet(comparator));
      }
   }

   /**
    * Gives the first element greater than key when inclusive, or not less than key otherwise. For
    * [10, 20, 30] and key 20, the search finds 1 and inclusive makes it 2; key 25 is absent, the
    * search returns -3, and ~(-3) is the insertion point 2.
    */
   public final int locateLowerBound(Object key, boolean inclusive) {
      // Dereferences key, so a null key fails with NullPointerException before the search.
      key.getClass();
      Comparator comparator = this.comparator;
      int index = Collections.binarySearch(this.elements, key, comparator);
      if (index >= 0) {
         if (inclusive) {
            ++index;
         }
      } else {
         index = ~index;
      }

      return index;
   }

   /**
    * Mirror of locateLowerBound: first element not less than key when inclusive, greater than key
    * otherwise. For [10, 20, 30] and key 20, it gives 1 inclusive and 2 exclusive.
    */
   public final int locateUpperBound(Object key, boolean inclusive) {
      key.getClass();
      Comparator comparator = this.comparator;
      int index = Collections.binarySearch(this.elements, key, comparator);
      if (index >= 0) {
         if (!inclusive) {
            ++index;
         }
      } else {
         index = ~index;
      }

      return index;
   }

   @Override
   public final ImmutableList3 asList() {
      return this.elements;
   }

   @Override
   public final Object ceiling(Object key) {
      // An index equal to the size means every element is smaller than key, so there is no
      // ceiling.
      int index = this.locateUpperBound(key, true);
      ImmutableList3 elements = this.elements;
      Object result;
      if (index == elements.size()) {
         result = null;
      } else {
         result = elements.get(index);
      }

      return result;
   }

   @Override
   public final boolean contains(Object o) {
      // Null, and keys the comparator rejects with ClassCastException, count as absent.
      if (o != null) {
         try {
            if (Collections.binarySearch(this.elements, o, this.comparator) >= 0) {
               return true;
            }
         } catch (ClassCastException e) {
         }
      }

      return false;
   }

   @Override
   public final boolean containsAll(Collection collection) {
      // For a counting collection, only its distinct elements matter.
      if (collection instanceof CountingCollection) {
         collection = ((CountingCollection)collection).elementSet();
      }

      Comparator comparator = this.comparator;
      // The walk is used only for more than one element under the same comparator; everything else
      // goes to the superclass.
      if (ComparatorUtils.hasSameComparator(comparator, collection) && collection.size() > 1) {
         UnmodifiableListIterator iterator = this.sortedIterator();
         Iterator otherIterator = collection.iterator();
         // An empty set cannot hold a collection of two or more elements.
         if (iterator.hasNext()) {
            Object target = otherIterator.next();
            Object current = iterator.next();
            try {
               // Both sequences are sorted by the same comparator, so walk them in step.
               while (true) {
                  int compare = comparator.compare(current, target);
                  // Our element is below the target, so step forward here; running out means the
                  // target is missing.
                  if (compare < 0) {
                     if (iterator.hasNext()) {
                        current = iterator.next();
                        continue;
                     }
                     return false;
                  }
                  // Target matched; finished once the other collection is exhausted.
                  if (compare == 0) {
                     if (!otherIterator.hasNext()) {
                        return true;
                     }
                     target = otherIterator.next();
                     continue;
                  }
                  // The target was passed without being met, so it is missing.
                  if (compare > 0) {
                     return false;
                  }
               }
            } catch (NullPointerException | ClassCastException e) {
            }
         }

         // Also reached when comparing throws NullPointerException or ClassCastException.
         return false;
      } else {
         return super.containsAll(collection);
      }
   }

   @Override
   public final Iterator descendingIterator() {
      // Iterates the reversed list from its start, so the largest element comes first.
      return this.elements.reverse().listIterator(0);
   }

   @Override
   public final boolean equals(Object o) {
      if (o != this) {
         if (o instanceof Set) {
            Set set = (Set)o;
            // Sets of different sizes cannot be equal; two empty sets are.
            if (this.elements.size() == set.size()) {
               if (this.isEmpty()) {
                  return true;
               }

               Comparator comparator = this.comparator;
               // Under another ordering, the iteration orders may differ, so membership is checked
               // instead; with sizes equal, containing all means equal.
               if (!ComparatorUtils.hasSameComparator(comparator, set)) {
                  return this.containsAll(set);
               }

               Iterator otherIterator = set.iterator();
               try {
                  UnmodifiableListIterator iterator = this.sortedIterator();
                  Object element;
                  Object otherElement;
                  // Elements must match pairwise in order; a null in the other set ends the walk
                  // as unequal.
                  do {
                     if (!iterator.hasNext()) {
                        return true;
                     }

                     element = iterator.next();
                     otherElement = otherIterator.next();
                  } while (otherElement != null && comparator.compare(element, otherElement) == 0);

                  return false;
               } catch (ClassCastException | NoSuchElementException e) {
               }
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final Object first() {
      // An empty set goes to ErrorLogger.noSuchElement instead of indexing the list.
      if (this.isEmpty()) {
         ErrorLogger.noSuchElement();
         return null;
      } else {
         return this.elements.get(0);
      }
   }

   @Override
   public final Object floor(Object key) {
      // The inclusive bound minus one is the last element not greater than key. For [10, 20, 30],
      // key 20 gives 2 - 1 = 1 (20), and key 5 gives 0 - 1 = -1, so there is no floor.
      int index = this.locateLowerBound(key, true) - 1;
      Object result;
      if (index == -1) {
         result = null;
      } else {
         result = this.elements.get(index);
      }

      return result;
   }

   @Override
   public final int copyIntoArray(int offset, Object[] destination) {
      return this.elements.copyInto(offset, destination);
   }

   @Override
   public final Object higher(Object key) {
      // The exclusive bound skips an equal element: key 20 gives 2 (30), while key 30 gives 3, the
      // size, so null.
      int index = this.locateUpperBound(key, false);
      ImmutableList3 elements = this.elements;
      Object result;
      if (index == elements.size()) {
         result = null;
      } else {
         result = elements.get(index);
      }

      return result;
   }

   @Override
   public final Object[] internalArray() {
      return this.elements.internalArray();
   }

   @Override
   public final Iterator iterator() {
      return this.sortedIterator();
   }

   @Override
   public final int internalArrayStart() {
      return this.elements.internalArrayStart();
   }

   @Override
   public final Object last() {
      if (this.isEmpty()) {
         ErrorLogger.noSuchElement();
         return null;
      } else {
         ImmutableList3 elements = this.elements;
         return elements.get(elements.size() - 1);
      }
   }

   @Override
   public final Object lower(Object key) {
      // The exclusive bound minus one is the last element strictly below key: key 20 gives 1 - 1 =
      // 0, returning 10.
      int index = this.locateLowerBound(key, false) - 1;
      Object result;
      if (index == -1) {
         result = null;
      } else {
         result = this.elements.get(index);
      }

      return result;
   }

   @Override
   public final int internalArrayEnd() {
      return this.elements.internalArrayEnd();
   }

   @Override
   public final int size() {
      return this.elements.size();
   }

   @Override
   public final boolean isPartialView() {
      return this.elements.isPartialView();
   }

   @Override
   public final UnmodifiableListIterator sortedIterator() {
      return this.elements.listIterator(0);
   }

   @Override
   public Object writeReplace() {
      return super.writeReplace();
   }
}
