// Stand-in for the WebSocket client's frame reader: reads the socket's input until it ends.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ConnectionReader {
    public InputStream inputStream;
    public long bytesRead;

    public void readLoop() {
        if (inputStream == null) {
            return;
        }
        byte[] buffer = new byte[4096];
        try {
            int n;
            while ((n = inputStream.read(buffer)) != -1) {
                bytesRead += n;
            }
        } catch (IOException ignored) {
            // The socket closed under the reader.
        }
    }
}
