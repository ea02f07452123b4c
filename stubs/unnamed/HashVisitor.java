// Stand-in for the renamed library class HashVisitor, with the members that its callers use.
package unnamed;

public class HashVisitor {
}
