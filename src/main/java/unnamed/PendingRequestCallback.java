/*
 * Clears one pending entry from the shared task cache when its task finishes, with kind 0 carrying
 * a composition and any other kind a throwable. It then sets its done flag and signals the parser
 * once no entries remain.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PendingRequestCallback implements ResultCallback4
{
   public final byte kind;
   public final String key;
   public final AtomicBoolean done;

   public PendingRequestCallback(String key, AtomicBoolean done, byte kind)
   {
      this.kind = kind;
      this.key = key;
      this.done = done;
   }

    @Override
    public final void onResult(Object result)
    {
        byte kind = this.kind;
        AtomicBoolean done = this.done;
        String key = this.key;
        HashMap taskCache = LottieParser.taskCache;
        CompositionHolder composition;
        // Both branches remove the same key. The casts only require the result type to match the
        // kind; a mismatch throws ClassCastException before anything is removed or marked done.
        switch(kind)
        {
            case 0:
                composition = (CompositionHolder) result;
                taskCache.remove(key);
                break;
            default:
                Throwable error = (Throwable) result;
                taskCache.remove(key);
        }

        done.set(true);
        // Fires only when this removal left the cache empty, that is, when no other task is still
        // pending.
        if (taskCache.size() == 0)
            LottieParser.notifyTaskCacheIdle();
    }
}
