// Stand-in for a renamed library internal (MainThreadConfig); only the members the code calls.
package unnamed;

public class MainThreadConfig {
    public static final SchedulerConfig DEFAULT = new SchedulerConfig();
}
