// Stand-in for the zip library's central directory: the entries' headers.
package unnamed;

import java.util.ArrayList;

public final class ZipFileData {
    public ArrayList headers;
}
