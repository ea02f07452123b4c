// Stand-in for the renamed library class TypeException, with the members that its callers use.
package unnamed;

public class TypeException {
}
