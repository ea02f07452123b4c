// Stand-in for an image loader's model loader (renamed) that ActionHandler's factory builds around a MultiListener:
// no model of this build is loaded through it, so it handles none.
package unnamed;

public class MultiListenerValue implements ResourceLoader {
    public final MultiListener source;

    public MultiListenerValue(MultiListener source) {
        this.source = source;
    }

    @Override
    public boolean canHandle(Object model) {
        return false;
    }

    @Override
    public LoadResult load(Object model, int width, int height, DecodeOptions options) {
        throw new UnsupportedOperationException("No model is loaded through " + source);
    }
}
