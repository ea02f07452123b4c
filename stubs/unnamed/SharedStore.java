// Stand-in for a renamed library store shared by the whole app, built once from the application context.
package unnamed;

import android.content.Context;

public class SharedStore {
    public static SharedStore instance;

    public final Context context;

    public SharedStore(Context context) {
        this.context = context;
    }
}
