// Stand-in for the renamed library's resource id lookups: an id by name and type in the app's package (0 when there
// is none), and the last id found.
package unnamed;

import android.content.Context;

public final class ResourceIds {
    public static int resourceId;

    public static int find(Context context, String name, String type) {
        resourceId = context.getResources().getIdentifier(name, type, context.getPackageName());
        return resourceId;
    }
}
