// Stand-in for a merged renamed library class: a named key (a child key such as ".priority", an attribute key, a
// key-variant name such as TINK or LEGACY) that also joins strings with its text as the separator.
package unnamed;

import java.util.Iterator;

public class NameKey {
    public static final NameKey PRIORITY_KEY = new NameKey(".priority");
    public static final NameKey PRIORITY = PRIORITY_KEY;
    public static final NameKey RESERVED = new NameKey("[RESERVED]");
    public static final NameKey TINK = new NameKey("TINK", (byte) 1);
    public static final NameKey LEGACY = new NameKey("LEGACY", (byte) 1);
    public static final NameKey NO_PREFIX = new NameKey("NO_PREFIX", (byte) 1);
    public static final NameKey DEFAULT = new NameKey("DEFAULT", (byte) 1);

    public final String text;
    public final int kind;

    public NameKey(String text) {
        this(text, (byte) 0);
    }

    public NameKey(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    // Joins the parts' strings with this key's text between them.
    public String join(Iterable<?> parts) {
        StringBuilder sb = new StringBuilder();
        Iterator<?> it = parts.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(text);
            }
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NameKey && ((NameKey) o).kind == kind && ((NameKey) o).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode() * 31 + kind;
    }

    @Override
    public String toString() {
        return text;
    }
}
