// Stand-in for a renamed library internal (UriChecks); only the members the code calls.
package unnamed;

public class UriChecks {
}
