// Stand-in for the parameters message inside ConfigMessage (a Tink key's params proto, renamed); the shrinker left no
// field of it that the code reads, so it carries none.
package unnamed;

public class SettingsMessage3 extends MessageBase {
    private static final SettingsMessage3 DEFAULT_INSTANCE = new SettingsMessage3();

    public static SettingsMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // 1 the memoized initialization (no required fields), 4 a new instance, 5 a builder, 6 the default.
    @Override
    public Object dynamicMethod(int operation) {
        switch (operation) {
            case 1:
                return (byte) 1;
            case 4:
                return new SettingsMessage3();
            case 5:
                return new Command(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException("params operation " + operation);
        }
    }
}
