// Stand-in for a renamed library marker interface; it has no members.
package unnamed;

public interface Marker {
}
