// Stand-in for a marker type of a renamed library: a source of items (a list, a map, a pair of
// sources) that its holders pass along; nothing is called through it.
package unnamed;

public interface ItemSource {
}
