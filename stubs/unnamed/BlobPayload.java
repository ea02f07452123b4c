// Stand-in for the transport library's experiment ids as the blob writer receives them; the
// experiment ids base implements it.
package unnamed;

public interface BlobPayload {
}
