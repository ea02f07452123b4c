// Stand-in for the WebSocket client's event step run on the client's executor; kind 0: the socket is open, so the
// session is no longer closed.
package unnamed;

public class ClientEventTask implements Runnable {
    public final SqliteSchemaHelper handler;
    public final byte kind;

    public ClientEventTask(SqliteSchemaHelper handler, byte kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0 && handler.secondary instanceof ConnectionSession) {
            ((ConnectionSession) handler.secondary).closed = false;
        }
    }
}
