// Stand-in for Zendesk Support's generated factory of MediaFileResolver.
package zendesk.core;

import android.content.Context;

public final class MediaFileResolver_Factory {
    public static MediaFileResolver newInstance(Context context) {
        return new MediaFileResolver(context);
    }
}
