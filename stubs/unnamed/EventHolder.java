// Stand-in for a renamed Play services / Firebase internal (EventHolder); only the members the code calls.
package unnamed;

public class EventHolder {
    public Object primary;
    public Object secondary;
}
