// Stand-in for the WebSocket client's handshake checks: the server must answer 101 and agree to upgrade the
// connection to a WebSocket.
package unnamed;

import java.util.Map;

public final class HandshakeHelper {
    // The status line, e.g. "HTTP/1.1 101 Switching Protocols".
    public static void checkHandshakeStatus(String statusLine) {
        String[] parts = statusLine.split(" ", 3);
        if (parts.length < 2) {
            throw new HandshakeException("Invalid status line: " + statusLine);
        }
        int status;
        try {
            status = Integer.parseInt(parts[1]);
        } catch (NumberFormatException e) {
            throw new HandshakeException("Invalid status code: " + statusLine);
        }
        if (status == 407) {
            throw new HandshakeException("connection failed: proxy authentication not supported");
        }
        if (status == 404) {
            throw new HandshakeException("connection failed: 404 not found");
        }
        if (status != 101) {
            throw new HandshakeException("connection failed: unknown status code " + status);
        }
    }

    // The headers, keys and values in lower case.
    public static void validateUpgradeHeaders(Map headers) {
        if (!"websocket".equals(headers.get("upgrade"))) {
            throw new HandshakeException("connection failed: missing header field in server handshake: Upgrade");
        }
        if (!"upgrade".equals(headers.get("connection"))) {
            throw new HandshakeException("connection failed: missing header field in server handshake: Connection");
        }
    }
}
