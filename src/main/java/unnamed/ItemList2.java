/*
 * A message type with one repeated items field, registered as its class's default instance so that
 * builders and dynamicMethod can return it. addAll copies a list into a target's items in three
 * steps: it swaps in a mutable copy if needed, reserves capacity, then appends the values,
 * rejecting the whole batch on a null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ItemList2 extends BuilderParent {
   private static final ItemList2 DEFAULT_INSTANCE = new ItemList2();
   private FieldList items = EmptyProtoLists.EMPTY;

   static {
      BuilderParent.registerDefault(ItemList2.class, DEFAULT_INSTANCE);
   }

   public static ChainedTaskOperation newBuilder() {
      return (ChainedTaskOperation)DEFAULT_INSTANCE.createBuilder();
   }

   public static void addAll(ItemList2 target, ArrayList values) {
      FieldList items = target.items;
      if (!((MutableFlag)items).isMutable) {
         // A list that is not mutable is replaced by a mutable copy with twice its current size as
         // capacity. The copy is stored back on the target before anything is added.
         items = items.mutableCopyWithCapacity(items.size() << 1);
         target.items = items;
      }

      // Reserve room for the new values up front
      int added = values.size();
      if (items instanceof ArrayList) {
         ((ArrayList)items).ensureCapacity(items.size() + added);
      } else if (items instanceof EmptyProtoLists) {
         EmptyProtoLists list = (EmptyProtoLists)items;
         int required = list.count + added;
         int capacity = list.elements.length;
         if (required > capacity) {
            if (capacity != 0) {
               // Grows the capacity step by step through KeyFormatter2.grow until it covers count
               // plus the new values. An empty backing array instead gets at least 10 slots.
               for (; capacity < required; capacity = KeyFormatter2.grow(capacity, 3, 2, 1, 10)) {
               }

               list.elements = Arrays.copyOf(list.elements, capacity);
            } else {
               list.elements = new Object[Math.max(required, 10)];
            }
         }
      }

      int startSize = items.size();
      int count = values.size();
      for (int i = 0; i < count; i++) {
         Object value = values.get(i);
         if (value == null) {
            // The reported index counts from the start of this batch: if the third value is null,
            // the message says index 2.
            String message = KeyFormatter2.surround(items.size() - startSize, "Element at index ", " is null.");
            // Roll back everything added by this call
            int index = items.size();
            // Removes entries from the end down to startSize, so earlier contents stay and no
            // partial batch remains when the error is reported.
            while (--index >= startSize) {
               items.remove(index);
            }

            Logger2.reportError(message);
            return;
         }

         items.add(value);
      }
   }

   @Override
   public final Object dynamicMethod(int method) {
      switch(method - 1) {
      case 0:
         return (byte) 1;
      case 2: {
         Object[] objects = new Object[]{"", ItemMessage.class};
         ItemList2 defaultInstance = DEFAULT_INSTANCE;
         return new RawMessageInfo3(defaultInstance, "", objects);
      }
      case 3:
         return new ItemList2();
      case 4:
         return new ChainedTaskOperation(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         throw null;
      }
   }
}
