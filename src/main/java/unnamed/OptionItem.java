package unnamed;

public final class OptionItem {

    public final byte kind;
    public final String value;
    public final String label;
    public boolean selected = false;

    public OptionItem(int kind, String value, String label) {
        // Stored as a byte, so kinds outside -128..127 wrap.
        this.kind = (byte) kind;
        this.value = value;
        this.label = label;
    }
}
