// Stand-in for the sign-in library's token access callback: the token, or that access was cancelled.
package unnamed;

public interface AccessCallback {
    void onCallback(String token, boolean accessOperationCanceled);
}
