// Stand-in for a renamed Play services / Firebase internal (ResultRegistry); only the members the code calls.
package unnamed;

import android.content.Intent;

public class ResultRegistry {
    public void dispatchResult(int a0, int a1, Intent a2) {
    }
    public Object keyToLauncher;
    public Object launchedKeys;
    public Object pendingKeys;
    public Object pendingResults;
    public Object requestCodeToKey;
}
