/*
 * Adds nothing to ForwardingBase; it only passes the delegate to the superclass.
 */
package unnamed;

public final class ParcelableWrapper extends ForwardingBase {
   public ParcelableWrapper(Delegate delegate) {
      super(delegate);
   }
}
