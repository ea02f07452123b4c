// Stand-in for one of Picasso's request handlers: images of app resources looked up by id.
package unnamed;

import android.content.Context;

public final class ContextLookupHandler {
    public final Context context;

    public ContextLookupHandler(Context context) {
        this.context = context;
    }
}
