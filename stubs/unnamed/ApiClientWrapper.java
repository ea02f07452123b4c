// Stand-in for a Play services API client (module install): its context, the availability check and its calls.
// No Play services here: every call fails as not connected.
package unnamed;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ApiClientWrapper {
    public static final class Availability {
        public int checkAvailability(Context context, int minVersion) {
            return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minVersion);
        }
    }

    public final Context context;
    public final DefaultConfig config;
    public final Availability options = new Availability();

    public ApiClientWrapper(Context context, DefaultConfig config) {
        this.context = context;
        this.config = config;
    }

    public Task execute(int method, Object call) {
        return Tasks.forException(new ApiStatusException(new Status(17, null, null)));
    }
}
