/*
 * Forwards its index to the ContinuationState2 constructor and adds no behavior of its own.
 */
package unnamed;

public final class IndexedTarget extends ContinuationState2 {
  public IndexedTarget(int index) {
    super(index);
  }
}
