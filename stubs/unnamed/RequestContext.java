// Stand-in for the renamed library class RequestContext, with the members that its callers use.
package unnamed;

public class RequestContext {
}
