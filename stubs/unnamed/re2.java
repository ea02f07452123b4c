// Stand-in for Firestore's default callback executor (renamed re2): runs listener callbacks on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public class re2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
