/*
 * Declares a source of a FileAttribute whose creation may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.attribute.FileAttribute;

public interface FileAttributeSupplier {
    FileAttribute createAttribute() throws IOException;
}
