// Stand-in for a renamed callback that receives a result with its key data.
package unnamed;

public interface IterationCallback {
    void onResult(Object result, KeyData keyData);
}
