// Stand-in for the cloud database's path encoding of its local store (Firestore EncodedPath) under its shrunk name:
// each segment followed by the separator "\u0001\u0001", so paths sort like their segments.
package unnamed;

public final class PathEncoder {
    public static String encode(ResourcePath path) {
        StringBuilder out = new StringBuilder();
        for (String segment : path.segments) {
            out.append(segment.replace("\u0001", "\u0001\u0011").replace("\u0000", "\u0001\u0010")).append("\u0001\u0001");
        }
        return out.toString();
    }
}
