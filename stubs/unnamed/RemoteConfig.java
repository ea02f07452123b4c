// Stand-in for a renamed Play services / Firebase internal (RemoteConfig); only the members the code calls.
package unnamed;

public class RemoteConfig {
}
