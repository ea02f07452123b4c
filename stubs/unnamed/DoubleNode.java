// Stand-in for the Realtime Database's DoubleNode (renamed): a number leaf with its priority.
package unnamed;

public final class DoubleNode extends Value3 {
    public final double value;

    public DoubleNode(double value, Entry priority) {
        super(priority);
        this.value = value;
    }

    @Override
    public int compareTo(Value3 other) {
        return Double.compare(this.value, ((Number) other.getValue()).doubleValue());
    }

    @Override
    public Entry withParent(Entry parent) {
        return new DoubleNode(this.value, parent);
    }

    @Override
    public String describe(int indent) {
        return indent(indent).concat("number:").concat(Double.toString(this.value));
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the values with ==, so in this stub NaN never equals NaN and 0.0 equals -0.0,
        // unlike the library, which compares its Double values with equals.
        return obj instanceof DoubleNode && ((DoubleNode) obj).value == this.value && ((DoubleNode) obj).parent.equals(this.parent);
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.value) + this.parent.hashCode();
    }
}
