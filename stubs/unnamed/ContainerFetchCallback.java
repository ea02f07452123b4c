// Stand-in for Tag Manager's per-source fetch callback: a loaded container goes to the caller; a failed source hands
// the request on to the next source in the list.
package unnamed;

import com.google.android.gms.common.api.Status;
import java.util.List;

public final class ContainerFetchCallback {
    public final SyncCoordinator coordinator;
    public final int source;
    public final ContainerRequest request;
    public final List<?> sources;
    public final int index;
    public final ResourceCallback callback;
    public final Object listener;

    public ContainerFetchCallback(SyncCoordinator coordinator, int source, ContainerRequest request, List<?> sources, int index,
            ResourceCallback callback, Object listener) {
        this.coordinator = coordinator;
        this.source = source;
        this.request = request;
        this.sources = sources;
        this.index = index;
        this.callback = callback;
        this.listener = listener;
    }

    public void onLoaded(byte[] data, long fetchTime) {
        callback.onResult(new ContainerResult(Status.RESULT_SUCCESS, source, data, fetchTime));
    }

    public void onFailed() {
        coordinator.fetchResource(request, sources, index + 1, callback, listener);
    }
}
