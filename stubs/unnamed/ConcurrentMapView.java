// Stand-in for the collections library's concurrent map that forwards everything to a backing map.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

public final class ConcurrentMapView extends DelegatingConcurrentMap {
    public final ConcurrentMap backingMap;

    public ConcurrentMapView(ConcurrentMap backingMap) {
        this.backingMap = backingMap;
    }

    @Override
    public final Map delegate() {
        return backingMap;
    }
}
