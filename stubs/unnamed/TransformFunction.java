// Stand-in for TransformFunction (renamed library class).
package unnamed;

public class TransformFunction {
}
