// Stand-in for a renamed library class that DatabaseSetupTask, TaggedDelegate4 use.
package unnamed;

public class RemoteConfigRegistry {
    public RemoteConfig get(String p0) {
        return null;
    }
}
