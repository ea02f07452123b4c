// Stand-in for a renamed library class that the code names SchedulerRejectionHandler.
package unnamed;

public class SchedulerRejectionHandler {
}
