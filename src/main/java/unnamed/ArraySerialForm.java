package unnamed;

import java.io.Serializable;

public final class ArraySerialForm implements Serializable {
  public final Object[] elements;

  public ArraySerialForm(Object[] elements) {
    this.elements = elements;
  }

  /**
   * Java serialization returns this method's result in place of the holder object.
   */
  public Object readResolve() {
    // Rebuilds the list from the stored elements on deserialization
    return ImmutableList3.fromArray(elements);
  }
}
