// Stand-in for the renamed library class TransformFunction, with the members that its callers use.
package unnamed;

public class TransformFunction {
}
