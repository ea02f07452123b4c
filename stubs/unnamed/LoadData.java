// Stand-in for two renamed "load data" holders: the model loader's source key and fetcher, and the media load's
// track type and format.
package unnamed;

public class LoadData {
    public final Object sourceKey;
    public final Object fetcher;
    public int trackType;
    public Object format;

    public LoadData(Object sourceKey, Object fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
