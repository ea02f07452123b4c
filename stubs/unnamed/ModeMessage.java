// Stand-in for a renamed protocol-buffer message (ModeMessage) that holds a mode, as its builder (ModeController)
// sets it.
package unnamed;

public class ModeMessage extends MessageBase {
    private static final ModeMessage DEFAULT_INSTANCE = new ModeMessage();
    public int mode;

    public static ModeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    // 1 the memoized initialization (no required fields), 4 a new instance, 5 a builder, 6 the default.
    @Override
    public Object dynamicMethod(int operation) {
        switch (operation) {
            case 1:
                return (byte) 1;
            case 4:
                return new ModeMessage();
            case 5:
                return new ModeController(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException("mode message operation " + operation);
        }
    }
}
