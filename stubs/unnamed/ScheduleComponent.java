// Stand-in for the renamed library class ScheduleComponent (a splice command's per-component entry), with the members
// that its callers use.
package unnamed;

public class ScheduleComponent {
    // Which kind of entry this is (19: a component of a splice insert).
    public final byte kind;

    public ScheduleComponent(byte kind) {
        this.kind = kind;
    }
}
