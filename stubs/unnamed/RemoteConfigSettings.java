// Stand-in for a renamed library class that DatabaseSetupTask uses.
package unnamed;

public class RemoteConfigSettings {
    public RemoteConfigSettings(byte p0) {
    }

    public long minimumFetchIntervalInSeconds;
}
