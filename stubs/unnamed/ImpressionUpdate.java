// Stand-in for Firebase In-App Messaging's cache update after an impression write (kind 0 a stored impression,
// kind 1 the cleared list): the store's cached impressions become the list written.
package unnamed;

public class ImpressionUpdate implements Runnable {
    public final ImpressionStore store;
    public final ImpressionList list;
    public final byte kind;

    public ImpressionUpdate(ImpressionStore store, ImpressionList list, byte kind) {
        this.store = store;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void run() {
        store.cachedImpressions = list;
    }
}
