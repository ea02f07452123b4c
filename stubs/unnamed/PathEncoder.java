// Stand-in for the cloud database's path encoding of its local store (Firestore EncodedPath) under its shrunk name:
// each segment followed by the separator "\u0001\u0001", so paths sort like their segments.
package unnamed;

public final class PathEncoder {
    public static String encode(ResourcePath path) {
        return encodeSegments(path.segments);
    }

    // A document key's path (KeyPath) is encoded the same way.
    public static String encode(KeyPath path) {
        return encodeSegments(path.segments);
    }

    private static String encodeSegments(java.util.List<String> segments) {
        StringBuilder out = new StringBuilder();
        for (String segment : segments) {
            out.append(segment.replace("\u0001", "\u0001\u0011").replace("\u0000", "\u0001\u0010")).append("\u0001\u0001");
        }
        return out.toString();
    }
}
