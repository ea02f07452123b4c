// Stand-in for the renamed optional value (present or absent).
package unnamed;

public abstract class MaybeValue {
    public abstract boolean isPresent();
}
