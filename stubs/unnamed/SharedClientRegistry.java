// Stand-in for a Play services shared client instance, made once from the application context.
package unnamed;

import android.content.Context;

public class SharedClientRegistry {
    public static SharedClientRegistry instance;
    public final Context context;
    public final byte kind;

    public SharedClientRegistry(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }
}
