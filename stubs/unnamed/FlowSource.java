// Stand-in for a renamed library class that the code names FlowSource.
package unnamed;

public class FlowSource {
}
