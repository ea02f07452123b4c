// Stand-in for the realtime database's app lifecycle listener: when the app is deleted, its connection is
// interrupted.
package unnamed;

public final class ConnectionLifecycleListener {
    public final PersistentConnection connection;

    public ConnectionLifecycleListener(PersistentConnection connection) {
        this.connection = connection;
    }

    public void onDeleted() {
        connection.interrupt("app_deleted");
    }
}
