// Stand-in for a renamed Play services / Firebase internal (PipelineBase); only the members the code calls.
package unnamed;

public class PipelineBase {
}
