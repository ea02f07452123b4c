/*
 * Final ForwardingBase subclass whose constructor only hands its delegate to the superclass.
 */
package unnamed;

public final class BaseOptions extends ForwardingBase {
  public BaseOptions(Delegate delegate) {
    super(delegate);
  }
}
