/*
 * Abstract base node that passes zero to its parent constructor and exposes zero as its default
 * value.
 */
package unnamed;

public abstract class AbstractIntBase extends AbstractBaseNode implements Marker {
   public static final int DEFAULT_VALUE = 0;

   protected AbstractIntBase() {
      super(0);
   }
}
