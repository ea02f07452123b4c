// Stand-in for the support libraries' null check (Preconditions.checkNotNull) under its shrunk name: the same as
// Preconditions3.
package unnamed;

public final class Guard extends Preconditions3 {
}
