// Stand-in for Firebase's FirebaseApiNotAvailableException: the asked Firebase API (Auth, App Check) is not in the app.
package unnamed;

public class AuthApiUnavailableException extends Exception {
    public AuthApiUnavailableException(String message) {
        super(message);
    }
}
