// Stand-in for a renamed Play services / Firebase internal (ConfigCall); only the members the code calls.
package unnamed;

public class ConfigCall {
    public String key;
    public byte kind;

    public ConfigCall(String key, byte kind) {
        this.key = key;
        this.kind = kind;
    }
}
