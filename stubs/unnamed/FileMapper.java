// Stand-in for the support library's read-only file mapping of a font file (null when it cannot be opened).
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class FileMapper {
    public static MappedByteBuffer mapReadOnly(Context context, Uri uri) {
        if (uri == null || uri.getPath() == null) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(uri.getPath()); FileChannel channel = in.getChannel()) {
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException e) {
            return null;
        }
    }
}
