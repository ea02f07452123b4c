// Stand-in for the sign-in service's response callback (Firebase Auth's REST response handler) under its shrunk
// name: told the parsed response of a request, or the error message when it failed.
package unnamed;

public interface ApiResponseListener {
    void onComplete(Object result);

    void onLog(String message);
}
