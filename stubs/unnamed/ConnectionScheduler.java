// Stand-in for a channel's resolution scheduler (renamed): the host whose component runs its steps, and how many
// times name resolution was started again.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ConnectionScheduler {
    public final Host host = new Host();
    public int restarts;

    public static final class Host {
        public final Component component = new Component();
    }

    public static final class Component {
        public final Executor executor = Executors.newSingleThreadExecutor();
    }
}
