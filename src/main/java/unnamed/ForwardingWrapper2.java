/*
 * Final ForwardingBase subclass whose only code passes the delegate upward.
 */
package unnamed;

public final class ForwardingWrapper2 extends ForwardingBase {

  public ForwardingWrapper2(Delegate delegate) {
    super(delegate);
  }


}
