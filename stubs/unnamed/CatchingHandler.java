// Stand-in for a renamed library class that the code names CatchingHandler.
package unnamed;

public class CatchingHandler {
}
