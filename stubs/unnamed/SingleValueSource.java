// Stand-in for the reactive library's source that emits one given value and completes (Maybe.just).
package unnamed;

public final class SingleValueSource {
    public final Object value;

    public SingleValueSource(Object value) {
        this.value = value;
    }
}
