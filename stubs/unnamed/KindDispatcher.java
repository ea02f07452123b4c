// Stand-in for a renamed library class that the code names KindDispatcher.
package unnamed;

public class KindDispatcher {
}
