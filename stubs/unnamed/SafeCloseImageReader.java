// Stand-in for the camera library's reference-counted image reader (SafeCloseImageReaderProxy): the reader closes
// once close was asked for and the last image taken from it is released; its listener hears each release.
package unnamed;

import android.view.Surface;

public final class SafeCloseImageReader {
    public final ImageReaderWrapper reader;
    public final Object lock = new Object();
    public int openCount;
    public boolean closed;
    public Object listener;

    public SafeCloseImageReader(ImageReaderWrapper reader) {
        this.reader = reader;
    }

    public Surface getSurface() {
        synchronized (lock) {
            return reader.reader.getSurface();
        }
    }

    public int getWidth() {
        return reader.reader.getWidth();
    }

    public int getHeight() {
        return reader.reader.getHeight();
    }

    public int getImageFormat() {
        return reader.reader.getImageFormat();
    }

    // Closes the reader now when no image is out; otherwise the last release closes it.
    public void close() {
        synchronized (lock) {
            closed = true;
            if (openCount == 0) {
                reader.close();
            }
        }
    }
}
