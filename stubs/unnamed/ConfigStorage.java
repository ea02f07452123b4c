// Stand-in for App Check's clock (Clock.DefaultClock; kind 7 of a merged shrunk class, which the callers also name
// TaggedClock and ConfigToken): the callers read the system clock where they use it.
package unnamed;

public class ConfigStorage {
    public final byte kind;

    public ConfigStorage(byte kind) {
        this.kind = kind;
    }
}
