// Stand-in for the WebSocket client's close step: closes the connection's socket.
package unnamed;

public class ConnectionCloser {
    public SocketConnection connection;

    public void close() {
        if (connection != null) {
            connection.closeSocket();
        }
    }
}
