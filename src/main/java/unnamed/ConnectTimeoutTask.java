/*
 * Runnable bound to a connection session, with the mode picking the job: mode 0 closes a
 * connection attempt that has not yet connected, and any other mode writes "0" on the connection
 * and calls resetKeepAlive.
 */
package unnamed;

public final class ConnectTimeoutTask implements Runnable {
    public final byte mode;
    public final ConnectionSession owner;

    public ConnectTimeoutTask(ConnectionSession connectionSession, byte b) {
        this.mode = b;
        this.owner = connectionSession;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ConnectionSession connection = this.owner;
                MultiTypeHolder4 onConnectionTimeoutListener = connection.logger;
                // The socket is closed only if the session was neither closed nor ever connected,
                // so a timer firing after a success or a shutdown does nothing.
                if (!connection.closed && !connection.everConnected) {
                    if (onConnectionTimeoutListener.isLoggable()) {
                        onConnectionTimeoutListener.logVerbose("timed out on connect", null);
                    }
                    ((SocketHandle) connection.conn.primary).close();
                    return;
                }
                return;
            default:
                ConnectionSession connection2 = this.owner;
                SqliteSchemaHelper realtime2 = connection2.conn;
                // With a null connection nothing is written and resetKeepAlive is not called.
                if (realtime2 != null) {
                    realtime2.writeString("0");
                    connection2.resetKeepAlive();
                }
                return;
        }
    }
}
