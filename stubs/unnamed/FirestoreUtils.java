// Stand-in for Firestore's Util (renamed): the random source of generated ids, and the continuation that turns a
// write's task into a Void task, passing its failure on.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import java.security.SecureRandom;

public class FirestoreUtils {
    public static final SecureRandom random = new SecureRandom();
    public static final SecureRandom secureRandom = random;

    public static final Continuation voidContinuation = task -> {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return null;
    };
    public static final Continuation VOID_CONTINUATION = voidContinuation;
}
