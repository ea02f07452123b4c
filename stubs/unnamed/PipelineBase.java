// Stand-in for a renamed Firestore target (PipelineBase): what a query listens to; its limit (-1 for none).
package unnamed;

public class PipelineBase {
    public long limit = -1;

    public boolean isUnbounded() {
        return limit < 0;
    }
}
