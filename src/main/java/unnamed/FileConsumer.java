/*
 * Callback that receives a single File.
 */
package unnamed;

import java.io.File;

public interface FileConsumer {
    void accept(File file);

}
