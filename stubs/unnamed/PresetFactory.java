// Stand-in for the renamed factory of the library's presets (PresetHolder's): a preset for each configuration.
package unnamed;

public final class PresetFactory {
    public static Preset create(PresetConfig config) {
        return new Preset(config);
    }
}
