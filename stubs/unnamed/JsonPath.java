// Stand-in for the JSON library's path of the element being decoded, for error messages: per
// depth the descriptor (or map key) and the element index (-2 marks a map key level).
package unnamed;

import java.util.Arrays;

public final class JsonPath {
    public Object entries = new Object[8];
    public Object indices;
    public int depth = -1;

    public JsonPath() {
        int[] start = new int[8];
        Arrays.fill(start, -1);
        indices = start;
    }

    // "$" followed by ".name" for object elements, "[i]" for list elements and "[key]" for map keys.
    public String getPathDebug() {
        StringBuilder sb = new StringBuilder("$");
        Object[] e = (Object[]) entries;
        int[] idx = (int[]) indices;
        for (int i = 0; i <= depth; i++) {
            Object entry = e[i];
            if (entry instanceof Descriptor2) {
                Descriptor2 d = (Descriptor2) entry;
                if (idx[i] >= 0) {
                    if ("LIST".equals(String.valueOf(d.getKind()))) {
                        sb.append('[').append(idx[i]).append(']');
                    } else {
                        sb.append('.').append(d.getElementName(idx[i]));
                    }
                }
            } else if (entry != null) {
                sb.append('[').append(entry).append(']');
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return getPathDebug();
    }
}
