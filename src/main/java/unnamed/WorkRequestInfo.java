package unnamed;

import java.util.Set;
import java.util.UUID;

/**
 * Fields are set once in the constructor and never reassigned.
 */
final public class WorkRequestInfo {
    public final UUID id;
    public final WorkState state;
    public final Set tags;

    public WorkRequestInfo(UUID id, WorkState state, Set tags) {
        this.id = id;
        this.state = state;
        this.tags = tags;
    }
}
