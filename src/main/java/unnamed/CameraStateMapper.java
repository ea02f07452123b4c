/*
 * Converts camera-graph stop errors and numeric camera error codes into CameraStateValue pairs of
 * session state and StateError, and builds a language tag list from the default locale.
 * toStateFromInfo relies on toCameraError for the code mapping, while toCameraState returns null
 * when none of its cases apply.
 */
package unnamed;

import java.util.Locale;

public abstract class CameraStateMapper {
    /**
     * Checks run in order, so a set flag with a non-null error gives PENDING_OPEN even when
     * graphException is a stopping or stopped error; an exception matching neither case gives
     * null.
     */
    public static CameraStateValue toCameraState(GraphException graphException, boolean z, StateError stateError) {
        if (z && stateError != null) {
            return new CameraStateValue(SessionState.PENDING_OPEN, stateError);
        }
        if (ObjectEquality.areEqual(graphException, GraphStoppingError.STOPPING)) {
            return new CameraStateValue(SessionState.CLOSING, stateError);
        }
        if (ObjectEquality.areEqual(graphException, GraphStoppedError.INSTANCE)) {
            return new CameraStateValue(SessionState.CLOSED, stateError);
        }
        return null;
    }

    public static CameraStateValue toStateFromInfo(GraphCameraError graphCameraError) {
        StateError stateError;
        SessionState sessionState;
        byte b = graphCameraError.cameraErrorCode;
        boolean z = graphCameraError.willAttemptRetry;
        // Codes 6, 1, 2 and 4 keep their mapped error whatever the retry flag; other codes give
        // CLOSING when no retry follows, or StateError(3) while reopening. For example, code 3
        // without retry gives CLOSING with StateError(5), and code 1 with retry gives OPENING with
        // StateError(2).
        if (b == 6 || b == 1 || b == 2 || b == 4) {
            stateError = toCameraError(b);
        } else if (!z) {
            return new CameraStateValue(SessionState.CLOSING, toCameraError(b));
        } else {
            stateError = new StateError(3);
        }
        if (!z) {
            sessionState = SessionState.PENDING_OPEN;
        } else {
            sessionState = SessionState.OPENING;
        }
        return new CameraStateValue(sessionState, stateError);
    }

    /**
     * Writes the default locale as language-country, skipping an empty country, then appends en-US
     * after a comma unless the default already equals Locale.US; a French France default gives
     * "fr-FR, en-US", a US default just "en-US".
     */
    public static String getLocaleTags() {
        Locale locale = Locale.getDefault();
        StringBuilder sb = new StringBuilder();
        String language = locale.getLanguage();
        if (language != null) {
            sb.append(language);
            String country = locale.getCountry();
            if (country != null && !country.isEmpty()) {
                sb.append('-');
                sb.append(country);
            }
        }
        Locale locale2 = Locale.US;
        if (!locale.equals(locale2)) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            String language2 = locale2.getLanguage();
            if (language2 != null) {
                sb.append(language2);
                String country2 = locale2.getCountry();
                if (country2 != null) {
                    sb.append('-');
                    sb.append(country2);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Codes 0 to 13 each map to a fixed StateError; any other code logs a warning and returns null
     * as the error.
     */
    public static StateError toCameraError(int i) {
        if (i == 0) {
            return new StateError(6);
        }
        if (i == 1) {
            return new StateError(2);
        }
        if (i == 2) {
            return new StateError(1);
        }
        if (i == 3) {
            return new StateError(5);
        }
        if (i == 4) {
            return new StateError(3);
        }
        if (i == 5) {
            return new StateError(6);
        }
        if (i == 6) {
            return new StateError(2);
        }
        if (i == 7 || i == 8) {
            return new StateError(6);
        }
        if (i == 9) {
            return new StateError(4);
        }
        if (i == 10) {
            return new StateError(7);
        }
        if (i == 11 || i == 12 || i == 13) {
            return new StateError(6);
        }
        Preconditions.warn("Unexpected CameraError: ".concat(CameraError.describe(i)));
        return null;
    }
}
