/*
 * Exposes the given ArrayEntry array as an ArrayProvider without copying it.
 */
package unnamed;

public final class ArrayWrapper implements ArrayProvider {

  public final ArrayEntry[] items;

  public ArrayWrapper(ArrayEntry[] items) {
    this.items = items;
  }

}
