// Stand-in for a renamed library class that the code names BaseImpl.
package unnamed;

public class BaseImpl {
}
