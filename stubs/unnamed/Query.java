// Stand-in for a renamed Play services / Firebase internal (Query); only the members the code calls.
package unnamed;

public class Query {
    public PipelineBase toPipeline() {
        return null;
    }
}
