// Stand-in for the websocket client (renamed): its socket, handshake, reader and writer threads and state
// (3 connected, 5 closed). Nothing is opened to the network.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.Charset;
import java.util.concurrent.LinkedBlockingQueue;

public class SocketConnection {
    public static final Charset CHARSET = Charset.forName("UTF-8");
    public Socket socket;
    public int state;
    public Handshake handshake = new Handshake();
    public SocketWriter writer = new SocketWriter(this);
    public Reader reader = new Reader();
    public SqliteSchemaHelper helper;

    public static class Handshake {
        public String host = "localhost";
        public String path = "/";

        public byte[] buildHandshakeRequest() {
            return ("GET " + path + " HTTP/1.1\r\nHost: " + host + "\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n\r\n").getBytes(CHARSET);
        }
    }

    public static class Reader extends Thread {
        public InputStream inputStream;
    }

    // The network is not used: no socket can be opened.
    public Socket openSocket() throws IOException {
        throw new IOException("network disabled");
    }

    public synchronized void closeSocket() {
        if (state == 5) return;
        state = 5;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void reset() {
        socket = null;
        state = 0;
    }
}
