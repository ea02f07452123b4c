// Stand-in for a renamed state value that a state delegate hands out.
package unnamed;

public class StateValue {
}
