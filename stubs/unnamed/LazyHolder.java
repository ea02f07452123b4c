// Stand-in for the renamed lazily supplied value holder: it holds the value it was given.
package unnamed;

public class LazyHolder {
    public final Object value;

    public LazyHolder(Object value) {
        this.value = value;
    }
}
