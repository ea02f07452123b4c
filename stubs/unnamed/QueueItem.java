// Stand-in for Picasso's RequestWeakReference: the weakly held target of an action, queued once collected.
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class QueueItem extends WeakReference {
    public final BitmapAction action;

    public QueueItem(BitmapAction action, Object target, ReferenceQueue queue) {
        super(target, queue);
        this.action = action;
    }
}
