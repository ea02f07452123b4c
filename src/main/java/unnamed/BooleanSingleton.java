/*
 * Serializable Equivalence built with false; readResolve swaps any deserialized copy for the
 * shared INSTANCE.
 */
package unnamed;

import java.io.Serializable;

public final class BooleanSingleton extends Equivalence implements Serializable {
   public static final BooleanSingleton INSTANCE = new BooleanSingleton(false);

   private Object readResolve() {
      return INSTANCE;
   }

   public BooleanSingleton(boolean value) {
      super(value);
   }
}
