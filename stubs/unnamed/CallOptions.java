// Stand-in for the renamed library class CallOptions, with the members that its callers use.
package unnamed;

public class CallOptions {
}
