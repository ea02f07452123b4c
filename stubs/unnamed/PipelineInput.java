// Stand-in for the camera library's renamed input of the capture pipeline.
package unnamed;

public class PipelineInput {
}
