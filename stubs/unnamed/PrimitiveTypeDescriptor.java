// Stand-in for the serialization library's descriptor of a primitive type (renamed): its serial name and kind; a
// primitive has no elements.
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Describes a primitive by serial name and kind, and throws IllegalStateException on any element
 * query. Unlike the library's descriptor, it keeps Object's identity equals and hashCode.
 */
public class PrimitiveTypeDescriptor implements Descriptor2 {
    public final String serialName;
    public final ValueKind kind;

    public PrimitiveTypeDescriptor(String serialName, ValueKind kind) {
        this.serialName = serialName;
        this.kind = kind;
    }

    @Override
    public Object getKind() {
        return kind;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public List getAnnotations() {
        return Collections.emptyList();
    }

    @Override
    public int getElementsCount() {
        return 0;
    }

    @Override
    public String getElementName(int index) {
        throw new IllegalStateException("Primitive descriptor " + serialName + " does not have elements");
    }

    @Override
    public int indexOf(String name) {
        throw new IllegalStateException("Primitive descriptor " + serialName + " does not have elements");
    }

    @Override
    public List getElementAnnotations(int index) {
        throw new IllegalStateException("Primitive descriptor " + serialName + " does not have elements");
    }

    @Override
    public String toString() {
        return "PrimitiveDescriptor(" + serialName + ")";
    }
}
