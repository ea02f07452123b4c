// Stand-in for the realtime database's tree visitor: called for each value of a tree with its path relative to the
// tree's root, folding the values into an accumulated result.
package unnamed;

public interface PathVisitor {
    Object apply(ChildKey path, Object node, Object accumulated);
}
