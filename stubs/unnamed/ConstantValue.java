// Stand-in for a renamed library class that the code names ConstantValue.
package unnamed;

public class ConstantValue {
}
