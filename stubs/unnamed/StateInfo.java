// Stand-in for a renamed library internal (StateInfo); only the members the code calls.
package unnamed;

public class StateInfo {
}
