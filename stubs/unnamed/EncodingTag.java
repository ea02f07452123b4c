// Stand-in for the encoders library's built instance of the protobuf field annotation (EncodingProperty).
package unnamed;

import java.lang.annotation.Annotation;

public final class EncodingTag implements EncodingProperty {
    public final int tag;

    public EncodingTag(int tag) {
        this.tag = tag;
    }

    @Override
    public final int tag() {
        return tag;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return EncodingProperty.class;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof EncodingProperty && ((EncodingProperty) o).tag() == tag;
    }

    @Override
    public final int hashCode() {
        return (127 * "tag".hashCode()) ^ tag;
    }

    @Override
    public final String toString() {
        return "@EncodingProperty(tag=" + tag + ")";
    }
}
