// Stand-in for a future's success and failure callback.
package unnamed;


public interface FutureListener {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
