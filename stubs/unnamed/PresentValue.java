// Stand-in for the collections library's present optional value: the value it holds.
package unnamed;

public final class PresentValue extends OptionalValue {
    public final Object value;

    public PresentValue(Object value) {
        this.value = value;
    }
}
