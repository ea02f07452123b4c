// Stand-in for the Kotlin standard library's set builder under another shrunk name (ListState).
package unnamed;

public class IntSet extends ListState {
}
