/*
 * Settings message with two stored enum numbers and a one-of value. The three setters each
 * overwrite value and valueCase together. getMode and getFlagMode turn the stored numbers into
 * one-based values, mapping anything unknown to 1.
 */
package unnamed;

public final class SettingsMessage extends MessageBase {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int bitField;
    private int flagState;
    private int modeState;

    // The one value the setting appliers (TaskRunnable4 kinds 10-12) write: 1 a setting value, 2 a metadata editor,
    // 3 an item descriptor.
    private Object value;
    /**
     * 0 until a setter runs; only the latest value is kept, e.g. setSettingValue then
     * setItemDescriptor leaves valueCase 3.
     */
    private int valueCase;

    public static SettingsBuilder newBuilder() {
        return new SettingsBuilder(DEFAULT_INSTANCE);
    }

    public final void setSettingValue(SettingValue settingValue) {
        value = settingValue;
        valueCase = 1;
    }

    public final void setMetadataEditor(MetadataEditor metadataEditor) {
        value = metadataEditor;
        valueCase = 2;
    }

    public final void setItemDescriptor(ItemDescriptor itemDescriptor) {
        value = itemDescriptor;
        valueCase = 3;
    }

    /**
     * Stored 0 to 4 map to 1 to 5; anything else first becomes 0 and then 1, e.g. 2 gives 3 and 9
     * gives 1, so an unknown number reads the same as 0.
     */
    public final int getMode() {
        int i = this.modeState;
        int i2 = 1;
        if (i != 0) {
            i2 = 2;
            if (i != 1) {
                i2 = 3;
                if (i != 2) {
                    i2 = 4;
                    if (i != 3) {
                        i2 = i != 4 ? 0 : 5;
                    }
                }
            }
        }
        return i2 == 0 ? 1 : i2;
    }

    /**
     * Same scheme with three values: 0 to 2 map to 1 to 3, anything else to 1.
     */
    public final int getFlagMode() {
        int i = this.flagState;
        int i2 = 1;
        if (i != 0) {
            i2 = 2;
            if (i != 1) {
                i2 = i != 2 ? 0 : 3;
            }
        }
        return i2 == 0 ? 1 : i2;
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 2:
                // The schema entries include the verifiers for the mode and flag numbers.
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.MODE_VERIFIER, "", EnumVerifiers.FLAG_VERIFIER});
            case 3:
                return new SettingsMessage();
            case 4:
                return new DefaultInstanceFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return getDefaultInstanceOf(SettingsMessage.class);
            default:
                return null;
        }
    }

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        MessageBase.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }
}
