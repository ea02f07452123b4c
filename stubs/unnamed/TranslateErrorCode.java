// Stand-in for ML Kit translate's logged error codes.
package unnamed;

public enum TranslateErrorCode {
    RAPID_RESPONSE_COULD_NOT_BE_WRITTEN
}
