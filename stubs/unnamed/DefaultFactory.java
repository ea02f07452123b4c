// Stand-in for a renamed library class that the code names DefaultFactory.
package unnamed;

public class DefaultFactory {
}
