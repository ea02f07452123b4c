// Stand-in for a renamed library class that PendingRequestHolder uses.
package unnamed;

public class Saver {
    public void startLoader(int p0) {
    }
}
