// Stand-in for the renamed listener that a database transaction entry notifies.
package unnamed;

public interface EntryListener {
}
