// Stand-in for a renamed library class that the code names BytesFunction.
package unnamed;

public class BytesFunction {
}
