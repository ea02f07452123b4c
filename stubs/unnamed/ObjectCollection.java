// Stand-in for a name the shrinker gave to one of the merged holders' interfaces; the implementer
// (TaggedHolder) keeps its own methods, so it declares none.
package unnamed;

public interface ObjectCollection {
}
