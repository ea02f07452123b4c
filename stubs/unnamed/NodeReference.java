// Stand-in for a realtime database reference: the repository and the path it points at.
package unnamed;

public final class NodeReference {
    public final Object repo;
    public final ChildKey path;

    public NodeReference(Object repo, ChildKey path) {
        this.repo = repo;
        this.path = path;
    }
}
