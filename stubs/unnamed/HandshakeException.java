// Stand-in for the websocket client's WebSocketException: a failed handshake or connection.
package unnamed;

public class HandshakeException extends RuntimeException {
    public HandshakeException(String message) {
        super(message);
    }

    public HandshakeException(String message, Throwable cause) {
        super(message, cause);
    }
}
