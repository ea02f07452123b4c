// Stand-in for a renamed Play services / Firebase internal (ConfigTask); only the members the code calls.
package unnamed;

public class ConfigTask {
    public ConfigFetcher owner;
    public byte kind;

    public ConfigTask(ConfigFetcher owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public ConfigTask(byte kind) {
        this.kind = kind;
    }
    public void execute(Void[] a0) {
    }
}
