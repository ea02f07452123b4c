// Stand-in for a renamed opener and closer of a file stream.
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileStreamOpener {
    Object open(File file) throws FileNotFoundException;

    void close(Object stream) throws IOException;
}
