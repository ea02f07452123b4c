// Stand-in for the animated image library's file reader: random access to an image file's bytes.
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

public class FileDataSource {
    public final RandomAccessFile file;

    public FileDataSource(File path) throws FileNotFoundException {
        this.file = new RandomAccessFile(path, "r");
    }
}
