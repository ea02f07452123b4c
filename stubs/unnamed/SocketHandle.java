// Stand-in for the realtime database's renamed websocket client: there is no server, so it only keeps whether it
// was closed.
package unnamed;

public class SocketHandle {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
