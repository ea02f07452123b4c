// Stand-in for a renamed library preset that PresetFactory makes from its configuration; it keeps the configuration.
package unnamed;

public class Preset {
    public final PresetConfig config;

    public Preset(PresetConfig config) {
        this.config = config;
    }
}
