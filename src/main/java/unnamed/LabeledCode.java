package unnamed;

public final class LabeledCode {
    public final byte kind;
    public final String label;
    public final int count;
    public boolean flagged = false;

    public LabeledCode(int kind, int count, String label) {
        this.kind = (byte) kind;
        this.count = count;
        this.label = label;
    }
}
