// Stand-in for a renamed Play services / Firebase internal (RemoteHandle); only the members the code calls.
package unnamed;

public class RemoteHandle {
}
