// Stand-in for an ML Kit / Firebase component that holds the application's context.
package unnamed;

import android.content.Context;

public class ContextComponent {
    public final Context context;

    public ContextComponent(Context context) {
        this.context = context;
    }
}
