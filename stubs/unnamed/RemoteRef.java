// Stand-in for a renamed Play services / Firebase internal (RemoteRef); only the members the code calls.
package unnamed;

public class RemoteRef {
}
