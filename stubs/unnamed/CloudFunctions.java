// Stand-in for Firebase Cloud Functions (an SDK this build cannot have). There is no server here: every callable
// function's call fails at once, and its callers take their failure path.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public final class CloudFunctions {
    private static final CloudFunctions instance = new CloudFunctions();

    public static CloudFunctions getInstance() {
        return instance;
    }

    public Callable getCallable(String name) {
        return new Callable(name);
    }

    /** One named server function. */
    public static final class Callable {
        public final String name;

        Callable(String name) {
            this.name = name;
        }

        public Task call(Map data) {
            return Tasks.forException(new java.io.IOException("Cloud function " + name + " is not reachable from this device"));
        }
    }
}
