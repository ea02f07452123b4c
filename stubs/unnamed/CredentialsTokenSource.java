// Stand-in for Firestore's FirebaseAuthCredentialsProvider (renamed; TokenProvider is another interface): the counter of
// token changes, and the token task. Firebase Auth gives Firestore no token on this machine, so the task fails.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CredentialsTokenSource {
    public int tokenCounter;

    public synchronized Task getToken() {
        return Tasks.forException(new IllegalStateException("No Firebase Auth token for Firestore"));
    }
}
