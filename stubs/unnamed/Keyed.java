// Stand-in for a marker interface of a renamed library: the types that carry it declare nothing
// of it.
package unnamed;

public interface Keyed {
}
