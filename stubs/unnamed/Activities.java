// Stand-in for Firebase Cloud Functions (FirebaseFunctions and its callable references): there are
// no cloud functions here, so every call fails at once.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class Activities {
    private static final Activities instance = new Activities();

    // The listener told when the security provider install has ended (BackgroundTask4): null means no error.
    public static final InstallListener activity = new InstallListener();

    public static class InstallListener {
        public Object result;

        public void setResult(Object error) {
            result = error;
        }
    }

    public static Activities getInstance() {
        return instance;
    }

    public Task call(String name, Object data, TaskOptions options) {
        return Tasks.forException(new IllegalStateException("Cloud function " + name + " is not available"));
    }

    public Callable callable(String name) {
        return new Callable(name);
    }

    public Callable function(String name) {
        return new Callable(name);
    }

    public Callable getCallable(String name) {
        return new Callable(name);
    }

    public Callable collection(String name) {
        return new Callable(name);
    }

    public class Callable {
        public final String name;
        public final Activities owner = Activities.this;
        public final TaskOptions options = new TaskOptions();

        public Callable(String name) {
            this.name = name;
        }

        public Task call(Object data) {
            return Activities.this.call(name, data, null);
        }

        public Task setParams(Object data) {
            return Activities.this.call(name, data, null);
        }
    }
}
