package unnamed;

public final class LabeledCode {
    public final byte kind;
    public final String label;
    public final int count;
    public boolean selected = false;
    /** The kind, as the option lists read it. */
    public final byte code;

    public LabeledCode(int kind, int count, String label) {
        this.kind = (byte) kind;
        this.code = this.kind;
        this.count = count;
        this.label = label;
    }
}
