// Stand-in for a renamed library class that the code names PipelineStage.
package unnamed;

public class PipelineStage {
}
