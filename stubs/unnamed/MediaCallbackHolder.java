// Stand-in for the media session library's callback as the shrunk session implementation sees it
// (MediaSessionCompat.Callback's internals): the platform callback bridge it registers, its lock, the session it
// belongs to and the handler its messages run on.
package unnamed;

import java.lang.ref.WeakReference;

public class MediaCallbackHolder {
    public final Object lock = new Object();
    public Object bridge;
    public WeakReference sessionRef;
    public Object handler;
}
