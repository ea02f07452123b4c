// Stand-in for Glide's model loader load data: the key of the source and the fetcher that loads it.
package unnamed;

public class ModelLoadData {
    public final MessageDigestUpdater sourceKey;
    public final DataFetcher fetcher;

    public ModelLoadData(MessageDigestUpdater sourceKey, DataFetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
