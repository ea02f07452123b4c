// Stand-in for a renamed Play services / Firebase internal (HeartbeatCallable); only the members the code calls.
package unnamed;

public class HeartbeatCallable {
    public HeartbeatController owner;
    public byte kind;

    public HeartbeatCallable(HeartbeatController owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
