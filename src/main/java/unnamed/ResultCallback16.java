/*
 * Callback whose single method receives a Bundle and a LoginException.
 */
package unnamed;

import android.os.Bundle;

public abstract interface ResultCallback16 {
    public abstract void onResult(final Bundle paramBundle, final LoginException exception);
}
