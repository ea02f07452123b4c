// Stand-in for a renamed library class that the code names MaybeValue.
package unnamed;

public abstract class MaybeValue {
    public abstract boolean isPresent();
}
