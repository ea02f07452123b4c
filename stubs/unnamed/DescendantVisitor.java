// Stand-in for the realtime database's tree visitor (the sparse snapshot tree's child visitor): the writer that each
// visited node is handed to.
package unnamed;

public final class DescendantVisitor {
    public final Object writer;

    public DescendantVisitor(Object writer) {
        this.writer = writer;
    }
}
