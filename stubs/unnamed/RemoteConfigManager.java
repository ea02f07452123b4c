// Stand-in for a renamed Play services / Firebase internal (RemoteConfigManager); only the members the code calls.
package unnamed;

public class RemoteConfigManager {
}
