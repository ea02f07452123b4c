// Stand-in for a renamed callback of Firebase Auth's backend requests: the parsed response, or the failure text.
package unnamed;

public interface ResponseCallback {
    void onResult(ChainedBuilder result);

    void onFailure(String message);
}
