// Stand-in for a renamed library base class that keeps the object handed to it.
package unnamed;

public abstract class AdapterBase {
    public final Object target;

    public AdapterBase(Object target) {
        this.target = target;
    }
}
