// Stand-in for the renamed subscription helper of the reactive library: p validates a new upstream (there must be
// none yet; a second one is cancelled and reported).
package unnamed;

public final class DisposableValidator {
    public static boolean p(UpstreamDisposable current, UpstreamDisposable next) {
        if (next == null) {
            GlobalErrorHandler.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.a();
            GlobalErrorHandler.onError(new IllegalStateException("Disposable already set!"));
            return false;
        }
        return true;
    }
}
