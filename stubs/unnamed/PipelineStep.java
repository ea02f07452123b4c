// Stand-in for a renamed library class that the code names PipelineStep.
package unnamed;

public class PipelineStep {
}
