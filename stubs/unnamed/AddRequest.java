// Stand-in for the realtime database's event registration: a listener on a query of a repository.
// Registrations are equal for the same listener and query; detach stops the listener for good.
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AddRequest {
    public final Repository repository;
    public final Object listener;
    public final SourceKey querySpec;
    public final AtomicBoolean detached = new AtomicBoolean();
    public boolean registered;
    public Registry2 registry;

    public AddRequest(Repository repository, Object listener, SourceKey querySpec) {
        this.repository = repository;
        this.listener = listener;
        this.querySpec = querySpec;
    }

    public void detach() {
        detached.set(true);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AddRequest)) {
            return false;
        }
        AddRequest other = (AddRequest) o;
        return Objects.equals(listener, other.listener) && Objects.equals(querySpec, other.querySpec);
    }

    @Override
    public int hashCode() {
        return Objects.hash(listener, querySpec);
    }
}
