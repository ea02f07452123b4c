// Stand-in for the renamed composite of releasable resources of the reactive library.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ResourceBag implements Releasable {
    public final List<Releasable> resources = new ArrayList<>();
    public boolean released;

    /**
     * Takes null and duplicates, which the reactive library's composite rejects or skips.
     */
    public synchronized boolean add(Releasable r) {
        if (released) {
            r.release();
            return false;
        }
        return resources.add(r);
    }

    @Override
    public void release() {
        List<Releasable> toRelease;
        synchronized (this) {
            if (released) {
                return;
            }
            released = true;
            toRelease = new ArrayList<>(resources);
            resources.clear();
        }
        for (Releasable r : toRelease) {
            r.release();
        }
    }
}
