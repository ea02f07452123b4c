// Stand-in for the renamed library class MethodType, with the members that its callers use.
package unnamed;

public class MethodType {
}
