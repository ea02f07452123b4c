// Stand-in for the renamed library class DataFetcher (Glide's), with the members that its callers use.
package unnamed;

public interface DataFetcher {
    // Where the data comes from: 0 a local file or asset, 1 the network (REMOTE), 2 and 3 the disk caches, 4 memory.
    default int getDataSource() {
        return 0;
    }

    // The loader's own steps, which each fetcher that has them overrides; the image loader here calls none.
    default Class getDataClass() {
        return Object.class;
    }

    default void cancel() {
    }

    default void cleanup() {
    }

    default void loadData(JobPriority priority, ResultCallback6 callback) {
    }
}
