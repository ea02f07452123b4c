/*
 * Contract for a serializer that reads an object from a file, writes an object, and reports the
 * type it handles.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileSerializer {
    Object read(File file) throws FileNotFoundException;

    void write(Object obj) throws IOException;

    Class getType();
}
