// Stand-in for Firebase Cloud Functions under the name the streak migration uses: callable gives a
// reference to one function, and call goes to the one functions client (Activities), which has no
// server here, so every call fails at once.
package unnamed;

import com.google.android.gms.tasks.Task;

public final class FinderFactory {
    private static final FinderFactory instance = new FinderFactory();

    public static FinderFactory getInstance() {
        return instance;
    }

    public CallableReference callable(String name) {
        return new CallableReference(this, name, new CallOptions());
    }

    public Task call(String name, Object data, CallOptions options) {
        return Activities.getInstance().call(name, data, null);
    }
}
