/*
 * An abstract BinderStub base that passes null to its parent constructor.
 */
package unnamed;

public abstract class DefaultBase2 extends BinderStub implements BinderInterface {
   public static final int NONE = 0;

   protected DefaultBase2() {
      super(null);
   }
}
