// Stand-in for the work library's work request: its id, spec and tags.
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class JobInfo {
    public final UUID id;
    public final JobSpec spec;
    public final Set<String> tags;

    public JobInfo(UUID id, JobSpec spec, Set<String> tags) {
        this.id = id;
        this.spec = spec;
        this.tags = tags;
    }
}
