package unnamed;

public abstract class PresetHolder {
    public static final Preset firstPreset;
    public static final Preset secondPreset;

    static {
        // Presets 3 and 2 are built only for their side effects. The build order around the
        // AbstractDefaults read stays as written.
        PresetFactory.create(new PresetConfig((byte) 3));
        firstPreset = PresetFactory.create(new PresetConfig((byte) 0));
        secondPreset = PresetFactory.create(new PresetConfig((byte) 1));
        // Reading the field makes sure its class is initialized at this point.
        int mode = AbstractDefaults.DEFAULT_MODE;
        PresetFactory.create(new PresetConfig((byte) 2));
    }
}
