// Stand-in for a renamed Play services / Firebase internal (ConfigTask); only the members the code calls.
package unnamed;

public class ConfigTask implements Runnable {
    public ConfigFetcher owner;
    public byte kind;

    public ConfigTask(ConfigFetcher owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public ConfigTask(byte kind) {
        this.kind = kind;
    }

    // The flag loader's follow-ups (0 an empty configuration, 1 file storage not yet synced,
    // 2 a configuration just registered) each ask the service again for the app's flags; without
    // Play services that request fails and the loaded flags stay.
    @Override
    public void run() {
        if (owner != null) owner.refresh();
    }

    public void execute(Void[] a0) {
    }
}
