// Stand-in for a renamed Play services / Firebase internal (HeartbeatStorage); only the members the code calls.
package unnamed;

public class HeartbeatStorage {
}
