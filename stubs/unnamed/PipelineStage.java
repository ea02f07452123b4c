// Stand-in for a stage of the renamed record pipeline: an upstream stage, the step it runs and the operator joining
// them.
package unnamed;

public class PipelineStage {
    public final Object upstream;
    public final PipelineStep step;
    public final StageOperator operator;

    public PipelineStage(SourceStage upstream, PipelineStep step, StageOperator operator) {
        this.upstream = upstream;
        this.step = step;
        this.operator = operator;
    }

    public PipelineStage(ChainedStage upstream, StageOperator operator, PipelineStep step) {
        this.upstream = upstream;
        this.step = step;
        this.operator = operator;
    }
}
