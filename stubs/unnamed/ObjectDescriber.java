// Stand-in for one value part of the library's toString helper (ToStringHelper's chain): the value and the next part.
package unnamed;

public final class ObjectDescriber {
    public final byte kind;
    public Object value;
    public Object next;

    public ObjectDescriber(byte kind, boolean unused) {
        this.kind = kind;
    }
}
