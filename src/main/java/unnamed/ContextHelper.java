package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Built with no base context.
 */
public abstract class ContextHelper extends ContextWrapper {

    public static final Object NO_VALUE = null;

    protected ContextHelper() {
        super(null);
    }

    public static void ensureResources(Context context) {
            // Resources that are already TintResources need nothing further.
            if (context.getResources() instanceof TintResources) {
                return;
            }
            context.getResources();
            int resId = ResourceIds.resourceId;
        }

    /** The application context behind a context (the context itself when it has none). */
    public static Context unwrap(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
