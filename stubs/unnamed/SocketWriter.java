// Stand-in for the websocket client's writer: a thread that sends the queued frames to the socket's channel.
package unnamed;

import java.nio.channels.WritableByteChannel;
import java.util.concurrent.LinkedBlockingQueue;

public class SocketWriter {
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();
    public final SocketConnection connection;
    public WritableByteChannel channel;
    public volatile boolean closed;
    public Thread thread;

    public SocketWriter(SocketConnection connection) {
        this.connection = connection;
        this.thread = new Thread(new ActionRunnable2(this, (byte) 4));
    }
}
