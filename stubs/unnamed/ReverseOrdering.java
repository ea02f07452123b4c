// Stand-in for a renamed library internal (ReverseOrdering); only the members the code calls.
package unnamed;

public class ReverseOrdering {
}
