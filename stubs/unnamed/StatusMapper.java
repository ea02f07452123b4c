// Stand-in for the sign-in service's error mapping (Firebase Auth's status from an error message) under its shrunk
// name: "INVALID_CODE : detail" gives the status code "INVALID_CODE".
package unnamed;

public final class StatusMapper {
    public static String fromMessage(String message) {
        if (message == null) return "INTERNAL_ERROR";
        int colon = message.indexOf(':');
        return (colon < 0 ? message : message.substring(0, colon)).trim();
    }
}
