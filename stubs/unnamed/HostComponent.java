// Stand-in for a renamed library component that a view binding handler (TypedHandler kind 19) keeps, and that a
// service call checks its caller with: only this app's own process may call.
package unnamed;

import android.os.Binder;
import android.os.Process;

public class HostComponent {
    public void verifyCaller() {
        if (Binder.getCallingUid() != Process.myUid()) {
            throw new SecurityException("Unknown calling package");
        }
    }
}
