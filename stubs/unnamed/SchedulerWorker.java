// Stand-in for a renamed library class that the code names SchedulerWorker.
package unnamed;

public class SchedulerWorker {
}
