// Stand-in for a renamed Play services / Firebase internal (HeartbeatCallable); only the members the code calls.
package unnamed;

public class HeartbeatCallable {
}
