// Stand-in for the image loader's file descriptor image reader (Glide's ImageReader.ParcelFileDescriptorImageReader):
// the encoded image behind a descriptor, with the header parsers and the array pool the downsampler reads it with.
package unnamed;

import android.os.ParcelFileDescriptor;

import java.util.List;

public final class FileDescriptorImageReader {
    public final ParcelFileDescriptor descriptor;
    public final List parsers;
    public final ArrayPool arrayPool;

    public FileDescriptorImageReader(ParcelFileDescriptor descriptor, List parsers, ArrayPool arrayPool) {
        this.descriptor = descriptor;
        this.parsers = parsers;
        this.arrayPool = arrayPool;
    }
}
