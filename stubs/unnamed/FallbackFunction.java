// Stand-in for a renamed library class that the code names FallbackFunction.
package unnamed;

public class FallbackFunction {
}
