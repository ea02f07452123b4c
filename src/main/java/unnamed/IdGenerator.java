/*
 * Holds a static AtomicLong counter that all instances share; the constructor ignores its
 * argument.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class IdGenerator {

   public static final AtomicLong idCounter = new AtomicLong();

   public IdGenerator(ConfigSource configSource) {
   }
}
