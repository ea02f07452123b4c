// Stand-in for a renamed holder of the application context and the token of its timeout messages.
package unnamed;

import android.content.Context;

public class ApplicationContextHolder {
    public static final Object MESSAGE_TOKEN = new Object();
    public final Context context;

    public ApplicationContextHolder(Context context) {
        this.context = context.getApplicationContext();
    }
}
