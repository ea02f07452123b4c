// Stand-in for Glide's data cache writer: the encoder, the data and the options to write one cache entry with.
package unnamed;

public class CacheWriter {
    public final Object encoder;
    public final Object data;
    public final Object options;

    public CacheWriter(Object encoder, Object data, Object options) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }
}
