// Stand-in for FirebaseApp.initializeApp: there is no Firebase project here, so there is nothing to set up
// before the (failing) cloud function call that follows.
package unnamed;

import android.content.Context;

public final class ContextSetup {
    public static void prepare(Context context) {
    }
}
