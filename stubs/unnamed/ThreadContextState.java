// Stand-in for a renamed library class that the code names ThreadContextState.
package unnamed;

public class ThreadContextState {
}
