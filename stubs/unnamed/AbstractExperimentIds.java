// Stand-in for the transport library's experiment ids base (clear and encrypted blobs); ExperimentIds
// is the one kind.
package unnamed;

public abstract class AbstractExperimentIds implements BlobPayload {
}
