// Stand-in for the node interface that ConstantBase implements.
package unnamed;

public interface ConstantNode {
}
