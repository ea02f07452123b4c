// Stand-in for datatransport's TransportScheduleCallback: told whether an event was scheduled (null) or why not.
package unnamed;

public interface ScheduleCallback {
    void onSchedule(Exception error);
}
