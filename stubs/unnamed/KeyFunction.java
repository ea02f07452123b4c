// Stand-in for a renamed library class that the code names KeyFunction.
package unnamed;

public class KeyFunction {
}
