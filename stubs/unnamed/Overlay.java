// Stand-in for the cloud database's document overlay (Firestore Overlay) under its shrunk name: the mutation that
// lies over a document, and the largest batch id that made it.
package unnamed;

public class Overlay {
    public final int largestBatchId;
    public final Mutation mutation;

    public Overlay(int largestBatchId, Mutation mutation) {
        this.largestBatchId = largestBatchId;
        this.mutation = mutation;
    }
}
