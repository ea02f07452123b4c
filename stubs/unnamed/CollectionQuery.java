// Stand-in for a Firestore query given as a pipeline (renamed): its pipeline of stages.
package unnamed;

public class CollectionQuery extends Query {
    public Pipeline pipeline;
}
