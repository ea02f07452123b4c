// Stand-in for the renamed library class BaseScroller, with the members that its callers use.
package unnamed;

public class BaseScroller {
}
