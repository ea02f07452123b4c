// Stand-in for a renamed Play services / Firebase internal (RemoteCall); only the members the code calls.
package unnamed;

public class RemoteCall {
}
