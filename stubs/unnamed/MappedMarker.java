// Stand-in for the Kotlin runtime's marker of a read-only collection that maps to a Java collection.
package unnamed;

public interface MappedMarker {
}
