// Stand-in for gRPC's insight record of a retried call (renamed): the status codes of its closed attempts.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class InFlight {
    public final List<String> entries = new ArrayList<>();
}
