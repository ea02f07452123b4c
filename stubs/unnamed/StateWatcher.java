// Stand-in for a renamed library class that ActionHandler4 uses.
package unnamed;

public interface StateWatcher {
}
