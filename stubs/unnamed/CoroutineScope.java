// Stand-in for a renamed library class that the code names CoroutineScope.
package unnamed;

public class CoroutineScope {
}
