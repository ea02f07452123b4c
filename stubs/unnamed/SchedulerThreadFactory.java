// Stand-in for a renamed library class that the code names SchedulerThreadFactory.
package unnamed;

public class SchedulerThreadFactory {
}
