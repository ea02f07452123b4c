/*
 * Chains several Translator instances. The constructor keeps, in array order, those that pass the
 * ActivePurchaseFilter. translate then asks each one in turn and stops at the first that reports
 * consuming input.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.stream.Stream;

public final class CompositeHandler extends Translator {
   public final ArrayList handlers = new ArrayList();

   public CompositeHandler(Translator... translators) {
      Stream.of(translators).filter(new ActivePurchaseFilter((byte)1)).forEach(new ListAdder(handlers, (byte)0));
   }

   // Returns the first non-zero result among the handlers
   @Override
   public final int translate(String input, int index, StringWriter writer) throws IOException {
      ArrayList handlers = this.handlers;
      int size = handlers.size();

      for (int i = 0; i < size; i++) {
         int consumed = ((Translator)handlers.get(i)).translate(input, index, writer);
         // Zero means this handler consumed nothing, so the next one gets a try; a final 0 means
         // no handler matched.
         if (consumed != 0) {
            return consumed;
         }
      }

      return 0;
   }
}
