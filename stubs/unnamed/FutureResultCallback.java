// Stand-in for the future callback of the support libraries (Guava's FutureCallback) under its shrunk name:
// told the result of a finished future, or why it failed.
package unnamed;

public interface FutureResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
