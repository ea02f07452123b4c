/*
 * TaskAction that sets the pipeline builder's currentState to the state StateFactory builds from
 * the source data. Both mode branches do the same work.
 */
package unnamed;

public final class ValueAssigner implements TaskAction {

    public final byte mode;

    public final PipelineBuilder target;

    public final SourceData source;

    public ValueAssigner(PipelineBuilder pipelineBuilder, SourceData source, byte mode) {
        this.mode = mode;
        this.target = pipelineBuilder;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // For a field assignment Java evaluates the right side before checking the target
                // for null. This getClass() therefore makes a null target fail before
                // StateFactory.from runs.
                this.target.getClass();
                this.target.currentState = StateFactory.from(this.source);
                break;
            }
            default: {
                PipelineBuilder pipelineBuilder = this.target;
                pipelineBuilder.getClass();
                pipelineBuilder.currentState = StateFactory.from(this.source);
            }
        }
    }
}
