// Stand-in for the activity library's ActivityResultCallback (renamed): told the result of a launched contract.
package unnamed;

public interface ContractCallback {
    void onResult(Object result);
}
