// Stand-in for the credentials library's renamed conversion of the platform's credential errors: the failure of a
// get-credential request, with the platform's error type and message.
package unnamed;

public class GetCredentialErrors {
    public static Exception create(String message, String type) {
        return new Exception(type + ": " + message);
    }
}
