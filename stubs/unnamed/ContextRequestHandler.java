// Stand-in for one of Picasso's request handlers: images from the app's context (kind selects resources or contacts).
package unnamed;

import android.content.Context;

public final class ContextRequestHandler {
    public final Context context;
    public final byte kind;

    public ContextRequestHandler(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }
}
