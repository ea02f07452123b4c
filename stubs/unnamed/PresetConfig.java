// Stand-in for a merged renamed class chosen by kind.
package unnamed;

public class PresetConfig {
    public final int kind;

    public PresetConfig(byte kind) {
        this.kind = kind;
    }
}
