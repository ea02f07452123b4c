// Stand-in for the realtime database's path check: paths may not hold '.', '#', '$', '[' or ']'.
package unnamed;

import java.util.regex.Pattern;

public final class Validation {
    public static final Pattern INVALID_PATH_PATTERN = Pattern.compile("[\\[\\]\\.#$]");

    public static void validatePath(String path) {
        if (INVALID_PATH_PATTERN.matcher(path).find()) {
            throw new IllegalArgumentException("Invalid path: " + path
                    + ". Paths must be non-empty strings and can't contain \".\", \"#\", \"$\", \"[\", or \"]\"");
        }
    }
}
