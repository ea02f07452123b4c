// Stand-in for the Kotlin read-only collection marker (KMappedMarker): marks iterators, entries
// and collections that Kotlin sees as read-only. It has no members.
package unnamed;

public interface ImmutableMap2 {
}
