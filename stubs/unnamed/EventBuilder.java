// Stand-in for the crash report library's event builder (renamed): the event's parts that EventData2.toBuilder copies, held.
package unnamed;

public class EventBuilder {
    public long timestamp;
    public String type;
    public AppInfo app;
    public DeviceInfo device;
    public LogContent log;
    public RolloutsState rollouts;
    public int state;
}
