// Stand-in for a renamed Play services / Firebase internal (ScrollTarget); only the members the code calls.
package unnamed;

public class ScrollTarget {
}
