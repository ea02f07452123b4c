// Stand-in for the encoders library's built instance of the protobuf field annotation (FieldProperty).
package unnamed;

import java.lang.annotation.Annotation;

public final class PropertyValue implements FieldProperty {
    public final int tag;

    public PropertyValue(int tag) {
        this.tag = tag;
    }

    @Override
    public final int tag() {
        return tag;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return FieldProperty.class;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof FieldProperty && ((FieldProperty) o).tag() == tag;
    }

    @Override
    public final int hashCode() {
        // As Annotation.hashCode specifies: 127 * the member name's hash, xor the value's hash.
        return (127 * "tag".hashCode()) ^ tag;
    }

    @Override
    public final String toString() {
        return "@FieldProperty(tag=" + tag + ")";
    }
}
