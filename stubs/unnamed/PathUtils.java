// Stand-in for the cloud storage library's path helper (Firebase Storage Slashes) under its shrunk name.
package unnamed;

public final class PathUtils {
    // Drops leading, trailing and doubled slashes: "/a//b/" gives "a/b"; null gives "".
    public static String normalize(String path) {
        if (path == null) return "";
        StringBuilder out = new StringBuilder();
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            if (out.length() > 0) out.append('/');
            out.append(part);
        }
        return out.toString();
    }
}
