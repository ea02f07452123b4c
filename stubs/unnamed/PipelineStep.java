// Stand-in for a step of the renamed record pipeline builder, chosen by kind (0 the fetch step, 1 the step after).
package unnamed;

public class PipelineStep {
    public final PipelineBuilder owner;
    public final int kind;

    public PipelineStep(PipelineBuilder owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
