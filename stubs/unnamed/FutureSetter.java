// Stand-in for the concurrency library's resolver of a callback-to-future adapter: given the
// completer, it starts the work and returns a debug tag.
package unnamed;

public interface FutureSetter {
    Object setFuture(FutureCompleter completer);
}
