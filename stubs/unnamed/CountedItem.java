// Stand-in for a renamed library item that a count policy accepts.
package unnamed;

public class CountedItem {
}
