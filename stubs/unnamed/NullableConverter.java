// Stand-in for a renamed library internal (NullableConverter); only the members the code calls.
package unnamed;

import java.util.List;

// The serialization library's nullable wrapper of a converter: the same descriptor marked nullable;
// reading takes a literal null as null and passes anything else to the wrapped converter.
public class NullableConverter implements ValueConverter {
    public ValueConverter converter;
    public final Descriptor2 descriptor;

    public NullableConverter(ValueConverter converter) {
        this.converter = converter;
        final Descriptor2 original = converter.schema();
        this.descriptor = new Descriptor2() {
            public Object getKind() { return original.getKind(); }
            public boolean isNullable() { return true; }
            public List getAnnotations() { return original.getAnnotations(); }
            public int getElementsCount() { return original.getElementsCount(); }
            public String getElementName(int index) { return original.getElementName(index); }
            public int indexOf(String name) { return original.indexOf(name); }
            public List getElementAnnotations(int index) { return original.getElementAnnotations(index); }
        };
    }

    @Override
    public Descriptor2 schema() {
        return descriptor;
    }

    @Override
    public Object convert(CourseProgressStore source) {
        return source.decodeNotNullMark() ? converter.convert(source) : null;
    }

    // The request writer of this app has no null token; a null value is left out.
    @Override
    public void store(AuthRequest target, Object value) {
        if (value != null) converter.store(target, value);
    }
}
