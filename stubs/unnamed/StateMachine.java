// Stand-in for a renamed library class that the code names StateMachine.
package unnamed;

public class StateMachine {
}
