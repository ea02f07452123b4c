// Stand-in for the Kotlin standard library's collection helpers under another shrunk name; see CollectionHelpers.
package unnamed;

public class IterableUtils extends CollectionHelpers {
}
