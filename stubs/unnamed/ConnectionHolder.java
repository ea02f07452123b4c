// Stand-in for Play's service connection (renamed ConnectionHolder): it holds the client (b) that the bound service
// is handed to.
package unnamed;

public class ConnectionHolder {
    public final Object b;

    public ConnectionHolder(Object client) {
        this.b = client;
    }
}
