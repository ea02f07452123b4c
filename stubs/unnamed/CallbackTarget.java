// Stand-in for the failure side of the realtime database's token listener (GetTokenCompletionListener.onError): it
// hears the error message of a token request that failed.
package unnamed;

public interface CallbackTarget {
    void handle(String message);
}
