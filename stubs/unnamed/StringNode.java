// Stand-in for the Realtime Database's StringNode (renamed): a string leaf with its priority.
package unnamed;

public final class StringNode extends Value3 {
    public final String value;

    public StringNode(String value, Entry priority) {
        super(priority);
        this.value = value;
    }

    @Override
    public int compareTo(Value3 other) {
        return this.value.compareTo((String) other.getValue());
    }

    @Override
    public Entry withParent(Entry parent) {
        return new StringNode(this.value, parent);
    }

    @Override
    public String describe(int indent) {
        return indent(indent).concat("string:").concat(this.value);
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof StringNode && ((StringNode) obj).value.equals(this.value) && ((StringNode) obj).parent.equals(this.parent);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode() + this.parent.hashCode();
    }
}
