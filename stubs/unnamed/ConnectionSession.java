// Stand-in for two renamed session classes: the realtime database's websocket connection (logger, executor,
// close) and the search text session (current query, text and number input).
package unnamed;

import java.util.concurrent.Executor;

public class ConnectionSession {
    public MultiTypeHolder4 logger;
    public Executor executor;
    public boolean closed;
    public Object current;
    public final StringBuilder text = new StringBuilder();
    public int number;

    public void close() {
        closed = true;
    }

    public void refresh() {
        if (closed) current = null;
    }

    public void handleText(String s) {
        text.setLength(0);
        text.append(s);
    }

    public void handleNumber(int n) {
        number = n;
    }

    // The websocket connection's state: whether it ever connected, and the socket's wrapper it writes to.
    public boolean everConnected;
    public SqliteSchemaHelper conn;

    // No server: there is no keep-alive ping to schedule.
    public void resetKeepAlive() {
    }
}
