// Stand-in for Remote Config's settings and their builder (renamed): built with a kind, given a minimum fetch
// interval, then copied into the settings the fetch uses.
package unnamed;

public class RemoteConfigSettings {
    // Remote Config's default: twelve hours between fetches.
    public long minimumFetchIntervalInSeconds = 43200L;
    public final byte kind;

    public RemoteConfigSettings(byte kind) {
        this.kind = kind;
    }

    public RemoteConfigSettings(RemoteConfigSettings builder) {
        this.kind = builder.kind;
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }
}
