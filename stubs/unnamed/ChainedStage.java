// Stand-in for the renamed chained stage of a record pipeline: the current state, then the stage that fetches when
// the state is empty.
package unnamed;

public class ChainedStage {
    public final StreamSource state;
    public final PipelineStage fallback;
    public final int kind;

    public ChainedStage(StreamSource state, PipelineStage fallback, byte kind) {
        this.state = state;
        this.fallback = fallback;
        this.kind = kind;
    }
}
