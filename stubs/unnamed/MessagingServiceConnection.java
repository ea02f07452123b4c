// Stand-in for the messaging library's connection to the app's own messaging service (WithinAppServiceConnection):
// an intent sent through it goes to that service. There is no push service here, so no message intent is ever
// delivered this way: a send completes at once, having delivered nothing.
package unnamed;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class MessagingServiceConnection {
    public final Context context;

    public MessagingServiceConnection(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Void> send(Intent intent) {
        return Tasks.forResult(null);
    }
}
