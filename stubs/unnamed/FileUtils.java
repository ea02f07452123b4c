// Stand-in for the libraries' small file helpers: make a directory, write a byte buffer to a file, map a file.
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class FileUtils {
    public static void ensureDirectory(File directory) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs() && !directory.isDirectory()) {
            throw new IOException("Could not create directory " + directory);
        }
    }

    // Writes the buffer's content from its start; the buffer's position is left as it was.
    public static void writeBuffer(ByteBuffer buffer, File file) throws IOException {
        ByteBuffer source = buffer.duplicate();
        source.rewind();
        try (FileOutputStream out = new FileOutputStream(file); FileChannel channel = out.getChannel()) {
            while (source.hasRemaining()) {
                channel.write(source);
            }
        }
    }

    // The file's bytes, mapped read-only.
    public static ByteBuffer readBytes(File file) throws IOException {
        long length = file.length();
        if (length > Integer.MAX_VALUE) {
            throw new IOException("File too large to map into memory");
        }
        if (length == 0) {
            throw new IOException("File unsuitable for memory mapping");
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "r"); FileChannel channel = raf.getChannel()) {
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, length).load();
        }
    }
}
