// Stand-in for a renamed library class that the code names ConfigFunction.
package unnamed;

public class ConfigFunction {
}
