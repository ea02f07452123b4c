// Stand-in for one of Picasso's request handlers: images from content providers (kind selects plain content or media store).
package unnamed;

import android.content.Context;

public final class ContentRequestHandler {
    public final Context context;
    public final byte kind;

    public ContentRequestHandler(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }
}
