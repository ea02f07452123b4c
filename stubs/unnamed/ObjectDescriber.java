// Stand-in for the library's toString helper parts: kind 5 is one value part of ToStringHelper's chain (the value and
// the next part); kind 8 is ML Kit's toString helper of a remote model, whose chain of ParamBuilder parts (name in
// payload, value in extra, next in holder) its caller links on at the tail.
package unnamed;

public final class ObjectDescriber {
    public final byte kind;
    public Object value;
    public Object next;
    public final ParamBuilder head;
    public Object tail;

    public ObjectDescriber(byte kind, boolean unused) {
        this.kind = kind;
        this.head = null;
    }

    public ObjectDescriber(byte kind) {
        this.kind = kind;
        this.head = new ParamBuilder((byte) 6);
        this.tail = head;
    }

    // Kind 8: "RemoteModel{name=value, ...}" in the order the parts were linked.
    @Override
    public String toString() {
        if (kind != 8) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder("RemoteModel{");
        String separator = "";
        for (ParamBuilder part = (ParamBuilder) head.holder; part != null; part = (ParamBuilder) part.holder) {
            sb.append(separator);
            if (part.payload != null) {
                sb.append(part.payload).append('=');
            }
            sb.append(part.extra);
            separator = ", ";
        }
        return sb.append('}').toString();
    }
}
