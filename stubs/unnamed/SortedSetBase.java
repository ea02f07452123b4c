// Stand-in for a renamed library internal (SortedSetBase); only the members the code calls.
package unnamed;

public class SortedSetBase {
}
