// Stand-in for a renamed library class that the code names StateContext.
package unnamed;

public class StateContext {
}
