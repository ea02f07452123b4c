/*
 * Builds a pipeline stage that fetches from the record source on a newly created scheduler and
 * chains the current stream state ahead of that fetch. Two PipelineSteps bound to this builder
 * (kinds 0 and 1) wrap the inner and outer stages. Both stages use the default operator.
 */
package unnamed;

public final class PipelineBuilder {
  public final RecordSource source;

  public StreamSource currentState = EmptyStreamSource.INSTANCE;

  public static final SchedulerFactory DEFAULT_CONTEXT = SchedulerFactory.create();

  public PipelineBuilder(RecordSource source) {
    this.source = source;
  }

  public PipelineStage buildPipeline() {
    StreamSource state = this.currentState;
    TaskScheduler scheduler = SchedulerFactory.newScheduler();
    RecordSource source = this.source;
    // getClass() throws NullPointerException on a null source, which stops the build before any
    // stage exists.
    source.getClass();
    FetchCallable fetch = new FetchCallable(source, scheduler, (byte) 7);
    SourceStage sourceStage = new SourceStage(fetch);
    PipelineStep firstStep = new PipelineStep(this, (byte) 0);
    StageOperator operator = StageOperators.DEFAULT;
    PipelineStage fetchStage = new PipelineStage(sourceStage, firstStep, operator);
    state.getClass();
    // Chains the current state with the fetch stage
    ChainedStage chained = new ChainedStage(state, fetchStage, (byte) 2);
    PipelineStep secondStep = new PipelineStep(this, (byte) 1);
    // The operator and step swap argument positions compared with the fetch stage above.
    return new PipelineStage(chained, operator, secondStep);
  }
}
