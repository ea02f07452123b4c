// Stand-in for one of Picasso's request handlers: images from the app's assets.
package unnamed;

import android.content.Context;

public final class LocalRequestHandler {
    public final Context context;

    public LocalRequestHandler(Context context) {
        this.context = context;
    }
}
