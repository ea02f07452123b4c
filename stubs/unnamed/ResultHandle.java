// Stand-in for the resolvable future that a callback-to-future completer holds to report that the
// completer went away: setting it tells listeners that no result will come.
package unnamed;

public final class ResultHandle extends ConcurrentState {
    public final boolean setResult(Object value) {
        return set(value);
    }
}
