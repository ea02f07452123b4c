// Stand-in for CameraX camera-pipe's camera device manager as its tasks reach it: the coroutine scope its work runs in,
// and the camera tokens it has released; its suspending step runs again with the continuation that resumed it.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SuspendFunction2 {
    public Object scope;
    public final Set<String> releasedTokens = new LinkedHashSet<>();

    // The camera with this token is given up: its token is not held any more.
    public void releaseToken(String token) {
        releasedTokens.add(token);
    }

    public abstract Object execute(Object argument, CoroutineContinuation continuation);
}
