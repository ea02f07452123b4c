// Stand-in for a renamed library internal (NullableConverter); only the members the code calls.
package unnamed;

public class NullableConverter {
    public ValueConverter converter;

    public NullableConverter(ValueConverter converter) {
        this.converter = converter;
    }
}
