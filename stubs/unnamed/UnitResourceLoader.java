// Stand-in for Glide's UnitModelLoader: the model is already the data, so it is its own key and is handed on as is.
package unnamed;

public final class UnitResourceLoader implements ResourceLoader {
    public final int kind;

    public UnitResourceLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean canHandle(Object model) {
        return true;
    }

    @Override
    public LoadResult load(Object model, int width, int height, DecodeOptions options) {
        return new LoadResult(model, model);
    }
}
