/*
 * Orders ChangeSource items by a list of sort keys. The first key that tells two items apart
 * decides the result, and a key that is not ascending flips its sign.
 */
package unnamed;

import java.util.Comparator;

public final class SortComparator implements Comparator {
   public final SortKey[] sortKeys;
   public final InAppNotifier fieldMapper;

   public SortComparator(SortKey[] sortKeys, InAppNotifier fieldMapper) {
      this.sortKeys = sortKeys;
      this.fieldMapper = fieldMapper;
   }

   @Override
   public final int compare(Object first, Object second) {
      ChangeSource left = (ChangeSource)first;
      ChangeSource right = (ChangeSource)second;

      // Example: with key A ascending and key B descending, equal A values and a B comparison of 1
      // return -1. If every key ties, the result is 0.
      for (SortKey sortKey : this.sortKeys) {
         Descriptor descriptor = sortKey.descriptor;
         InAppNotifier mapper = this.fieldMapper;
         ValueExtractor leftExtractor = descriptor.createHandler(mapper);
         // getClass serves as a null check: a null item throws NullPointerException before any
         // value is extracted.
         left.getClass();
         ListOpsHolder leftValue = (ListOpsHolder)leftExtractor.invoke(left);
         ValueExtractor rightExtractor = descriptor.createHandler(mapper);
         right.getClass();
         ListOpsHolder rightValue = (ListOpsHolder)rightExtractor.invoke(right);
         Bound leftBound;
         // Absent or empty values compare as BoundFormatter.EMPTY, so items missing a value are
         // ordered as equal to each other on that key.
         if (!leftValue.isAbsent() && !leftValue.isEmpty()) {
            leftBound = leftValue.getBound();
            leftBound.getClass();
         } else {
            leftBound = BoundFormatter.EMPTY;
         }

         Bound rightBound;
         if (!rightValue.isAbsent() && !rightValue.isEmpty()) {
            rightBound = rightValue.getBound();
            rightBound.getClass();
         } else {
            rightBound = BoundFormatter.EMPTY;
         }

         int result = BoundFormatter.compare(leftBound, rightBound);
         if (result != 0) {
            if (sortKey.direction == SortDirection.ASCENDING) {
               return result;
            }

            return -result;
         }
      }

      return 0;
   }
}
