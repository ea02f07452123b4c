// Stand-in for the image loader's direct resource loader (Glide's DirectResourceLoader, renamed ContextDelegate): a
// model that is a resource id is loaded through the opener (CourseManager: drawables) with the context's theme and
// resources; the id is the load's key.
package unnamed;

import android.content.Context;

public class ContextDelegate implements ResourceLoader {
    public final Context context;
    public final CourseManager opener;

    public ContextDelegate(Context context, CourseManager opener) {
        this.context = context;
        this.opener = opener;
    }

    @Override
    public boolean canHandle(Object model) {
        return model instanceof Integer;
    }

    @Override
    public LoadResult load(Object model, int width, int height, DecodeOptions options) {
        return new LoadResult(model, opener.loadDrawable((Integer) model, context.getTheme(), context.getResources()));
    }
}
