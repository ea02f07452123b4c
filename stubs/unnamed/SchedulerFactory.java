// Stand-in for a renamed library class that the code names SchedulerFactory.
package unnamed;

public class SchedulerFactory {
}
