// Stand-in for a renamed library class that the code names NullValue.
package unnamed;

public class NullValue {
}
