// Stand-in for a renamed Play services / Firebase internal (RemoteQuery); only the members the code calls.
package unnamed;

public class RemoteQuery {
}
