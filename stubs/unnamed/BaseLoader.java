// Stand-in for the renamed library class BaseLoader, with the members that its callers use.
package unnamed;

public class BaseLoader {
}
