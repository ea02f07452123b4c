// Stand-in for the renamed library class ArrayMap2, with the members that its callers use.
package unnamed;

public class ArrayMap2 {
}
