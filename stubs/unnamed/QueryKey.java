// Stand-in for a renamed library internal (QueryKey); only the members the code calls.
package unnamed;

public class QueryKey {
}
