// Stand-in for a renamed library class that the code names StateOwner.
package unnamed;

public class StateOwner {
}
