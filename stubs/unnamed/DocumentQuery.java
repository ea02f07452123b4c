// Stand-in for a Firestore query given as a target (renamed): the target it stands for.
package unnamed;

public class DocumentQuery extends Query {
    public PipelineBase target;
}
