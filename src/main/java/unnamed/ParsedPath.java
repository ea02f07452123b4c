package unnamed;

import android.graphics.Path;

/** A stroke's path built from its path data, and its longest contour length before scaling. */
public class ParsedPath {
    public Path path;
    public float length;
}
