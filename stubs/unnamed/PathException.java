// Stand-in for the JSON library's missing-field error, which carries the missing fields' path.
package unnamed;

import java.util.ArrayList;

public class PathException extends IllegalArgumentException {
    public final ArrayList path;

    public PathException(ArrayList path, String message, Throwable cause) {
        super(message, cause);
        this.path = path;
    }
}
