// Stand-in for a renamed library class that the code names ProcessState.
package unnamed;

public class ProcessState {
}
