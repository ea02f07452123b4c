/*
 * Clears stored sign-in state, then signs out through SignOutHelper only when the client cache is
 * empty.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.Set;

public abstract class SignInCommon {
    public static final Logger4 LOGGER = new Logger4("GoogleSignInCommon", new String[0]);

    public static void clearSignInState(Context context) {
        SignInStorage.getInstance(context).clear();
        Set clients = SignInClientCache.instances;
        // Only takes and releases the lock of the client set.
        synchronized (clients) {
        }

        Iterator iterator = clients.iterator();
        // With any cached client, only the first is read, and Preconditions.verify runs instead of
        // signOut.
        if (!iterator.hasNext()) {
            SignOutHelper.signOut();
            return;
        }
        iterator.next();
        Preconditions.verify();
    }
}
