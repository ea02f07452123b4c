// Stand-in for a renamed library class that the code names ReportEvent.
package unnamed;

public class ReportEvent {
}
