// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Resolver: given the completer of a
// new future, starts the work that completes it and returns a tag describing it.
package unnamed;

public interface FutureResolver {
    Object attachCompleter(FutureCompleter completer) throws Exception;
}
