// Stand-in for the renamed library class CallMethod, with the members that its callers use.
package unnamed;

public class CallMethod {
}
