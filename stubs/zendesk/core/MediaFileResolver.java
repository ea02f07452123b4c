// Stand-in for Zendesk Support's MediaFileResolver (the support chat SDK is not in the build).
package zendesk.core;

import android.content.Context;

public class MediaFileResolver {
    public final Context context;

    public MediaFileResolver(Context context) {
        this.context = context;
    }
}
