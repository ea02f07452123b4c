// Stand-in for Play Core's service death watcher (renamed): the connection that it watches.
package unnamed;

public class DeathWatcher {
    public final Object owner;

    public DeathWatcher(Object owner) {
        this.owner = owner;
    }
}
