// Stand-in for the RPC library's target address (scheme://authority/path): its parts, the path's segments, and the
// check of an authority.
package unnamed;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Objects;

public final class TargetUri {
    public final String scheme;
    public final String authority;
    public final String path;

    public TargetUri(String scheme, String authority, String path) {
        this.scheme = scheme;
        this.authority = authority;
        this.path = path;
    }

    // Adds each segment of the path (between slashes) to the builder.
    public static void splitPath(String path, SizedArrayBuilder builder) {
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        if (path.isEmpty()) {
            return;
        }
        for (String segment : path.split("/", -1)) {
            builder.add(segment);
        }
    }

    public void appendTo(StringBuilder builder) {
        builder.append(authority);
    }

    // An authority that no URI can hold is refused.
    public static void validateAuthority(String authority) {
        if (authority == null) {
            return;
        }
        try {
            new URI(null, authority, null, null, null);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Invalid authority: " + authority, e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TargetUri)) {
            return false;
        }
        TargetUri that = (TargetUri) o;
        return Objects.equals(scheme, that.scheme) && Objects.equals(authority, that.authority) && Objects.equals(path, that.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(scheme, authority, path);
    }

    @Override
    public String toString() {
        return scheme + ":" + (authority != null ? "//" + authority : "") + path;
    }
}
