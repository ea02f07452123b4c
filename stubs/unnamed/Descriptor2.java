// Stand-in for the serialization library's descriptor of a serializable type: its kind,
// nullability, annotations and elements (names, indices, element annotations).
package unnamed;

import java.util.List;

public interface Descriptor2 {
    Object getKind();

    boolean isNullable();

    List getAnnotations();

    int getElementsCount();

    String getElementName(int index);

    // The index of the element with this name, -3 when there is none.
    int indexOf(String name);

    List getElementAnnotations(int index);
}
