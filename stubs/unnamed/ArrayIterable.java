// Stand-in for the renamed library class ArrayIterable, with the members that its callers use.
package unnamed;

public class ArrayIterable {
}
