// Stand-in for the renamed library class BaseContext, with the members that its callers use.
package unnamed;

public class BaseContext {
}
