// Stand-in for Firestore's client provider (renamed): holds the client that writes go through; no server here.
package unnamed;

public class ClientProvider {
    public final Object client = new WriteClient();

    public synchronized void ensureConfigured() {
    }

    public void ensureClient() { ensureConfigured(); }
}
