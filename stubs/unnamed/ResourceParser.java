// Stand-in for a renamed library internal (ResourceParser); only the members the code calls.
package unnamed;

public class ResourceParser {
}
