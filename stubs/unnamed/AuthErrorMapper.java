// Stand-in for Firebase Auth's error table: status codes to error codes and messages, and to exceptions.
package unnamed;

import android.util.Pair;
import android.util.SparseArray;

import com.google.android.gms.common.api.Status;

public final class AuthErrorMapper {
    /**
     * Holds ten codes, fewer than Firebase Auth knows; any other code reads as an internal error.
     */
    public static final SparseArray ERROR_MESSAGES = new SparseArray();

    static {
        ERROR_MESSAGES.put(17007, new Pair("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        ERROR_MESSAGES.put(17008, new Pair("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        ERROR_MESSAGES.put(17009, new Pair("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."));
        ERROR_MESSAGES.put(17011, new Pair("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        ERROR_MESSAGES.put(17012, new Pair("ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL", "An account already exists with the same email address but different sign-in credentials."));
        ERROR_MESSAGES.put(17015, new Pair("ERROR_PROVIDER_ALREADY_LINKED", "User has already been linked to the given provider."));
        ERROR_MESSAGES.put(17020, new Pair("ERROR_NETWORK_REQUEST_FAILED", "A network error has occurred."));
        ERROR_MESSAGES.put(17025, new Pair("ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account."));
        ERROR_MESSAGES.put(17026, new Pair("ERROR_WEAK_PASSWORD", "The given password is invalid."));
        ERROR_MESSAGES.put(17078, new Pair("ERROR_SECOND_FACTOR_REQUIRED", "Please complete a second factor challenge to finish signing into this account."));
    }

    public static String getErrorCode(int statusCode) {
        Pair p = (Pair) ERROR_MESSAGES.get(statusCode);
        return p != null ? (String) p.first : "ERROR_INTERNAL_ERROR";
    }

    // The message with the status's own message appended in brackets when it has one.
    public static String formatMessage(String message, Status status) {
        String extra = status.getStatusMessage();
        return extra == null || extra.isEmpty() ? message : message + " [ " + extra + " ]";
    }

    public static AuthException toException(Status status) {
        int code = status.getStatusCode();
        Pair p = (Pair) ERROR_MESSAGES.get(code);
        String message = formatMessage(p != null ? (String) p.second : "An internal error has occurred.", status);
        // Only these three codes give the collision subclass; every other code, such as 17020 or
        // 17026, gives the plain exception, where Firebase Auth throws more specific types.
        if (code == 17007 || code == 17012 || code == 17025) return new AuthCollisionException(getErrorCode(code), message);
        return new AuthException(getErrorCode(code), message);
    }

    public static Exception map(Status status) {
        return toException(status);
    }
}
