// Stand-in for the library's marker interface (no members) that several renamed classes implement.
package unnamed;

public interface Marker {
}
