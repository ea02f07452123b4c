// Stand-in for ML Kit's Cleaner.Cleanable: a phantom reference to the watched object, kept in the cleaner's set until
// cleaned, with the action to run then.
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanerRef extends PhantomReference {
    public final Set refs;
    public final Runnable action;

    public CleanerRef(Object referent, ReferenceQueue queue, Set refs, Runnable action) {
        super(referent, queue);
        this.refs = refs;
        this.action = action;
    }
}
