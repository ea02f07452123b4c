// Stand-in for the renamed library class SizeSchema, with the members that its callers use.
package unnamed;

public class SizeSchema {
}
