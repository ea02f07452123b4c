// Stand-in for a renamed library class that the code names SlabChunkStore.
package unnamed;

public class SlabChunkStore {
}
