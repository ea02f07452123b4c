// Stand-in for the renamed library class DataFetcher (Glide's), with the members that its callers use.
package unnamed;

public interface DataFetcher {
    // Where the data comes from: 0 a local file or asset, 1 the network (REMOTE), 2 and 3 the disk caches, 4 memory.
    default int getDataSource() {
        return 0;
    }
}
