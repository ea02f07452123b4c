// Stand-in for the internals of Firebase Performance's AppStartTrace that the shrunk code reads under their shrunk
// names: B the first activity's creation time, I the time the first frame was drawn (set once).
package unnamed;

public class AppStartTrace {
    public DualClockTimestamp B;
    public DualClockTimestamp I;
}
