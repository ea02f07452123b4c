// Stand-in for a renamed library class that the code names NodeProvider.
package unnamed;

public class NodeProvider {
}
