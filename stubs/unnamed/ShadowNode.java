// Stand-in for the node base that EmptyShadowNode extends.
package unnamed;

public abstract class ShadowNode {
}
