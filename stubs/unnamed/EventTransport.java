// Stand-in for ML Kit's log event transport: the records it is given are kept here (nothing is sent off the machine).
package unnamed;

import java.util.ArrayList;

public class EventTransport {
    public final ArrayList<EventRecord> sent = new ArrayList<>();

    public void send(EventRecord record) {
        sent.add(record);
    }

    // The send with a schedule callback: the record is kept and the callback hears that it was scheduled.
    public void send(EventRecord record, ScheduleCallback callback) {
        sent.add(record);
        callback.onSchedule(null);
    }
}
