// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Resolver (shrunk name pe0): given the completer of a
// new future, starts the work that completes it and returns a tag describing it.
package unnamed;

public interface pe0 {
    Object attachCompleter(FutureCompleter completer) throws Exception;
}
