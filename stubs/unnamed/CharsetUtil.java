// Stand-in for Firebase Auth's backend error reader: the error code the auth backend names
// ("EMAIL_EXISTS", "INVALID_PASSWORD: ...") as the Status with Firebase Auth's status code, so that
// AuthErrorMapper gives the matching exception. Unknown codes are internal errors (17499).
package unnamed;

import com.google.android.gms.common.api.Status;

public final class CharsetUtil {
    public static Status toStatus(String error) {
        String code = error == null ? "" : error;
        String detail = null;
        int colon = code.indexOf(':');
        if (colon >= 0) {
            detail = code.substring(colon + 1).trim();
            code = code.substring(0, colon).trim();
        }
        int statusCode;
        switch (code) {
            case "EMAIL_EXISTS":
                statusCode = 17007;
                break;
            case "INVALID_EMAIL":
                statusCode = 17008;
                break;
            case "INVALID_PASSWORD":
                statusCode = 17009;
                break;
            case "EMAIL_NOT_FOUND":
            case "USER_NOT_FOUND":
                statusCode = 17011;
                break;
            case "FEDERATED_USER_ID_ALREADY_LINKED":
            case "CREDENTIAL_ALREADY_IN_USE":
                statusCode = 17025;
                break;
            case "WEAK_PASSWORD":
                statusCode = 17026;
                break;
            case "REQUIRES_SECOND_FACTOR_AUTH":
                statusCode = 17078;
                break;
            default:
                statusCode = 17499;
                detail = error;
        }
        return new Status(statusCode, detail);
    }
}
