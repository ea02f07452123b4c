// Stand-in for the status codes of Firestore and Cloud Functions (gRPC codes), with the model
// download error reasons of ML Kit after them.
package unnamed;

public enum ErrorCode {
    OK(0),
    CANCELLED(1),
    UNKNOWN(2),
    INVALID_ARGUMENT(3),
    DEADLINE_EXCEEDED(4),
    NOT_FOUND(5),
    ALREADY_EXISTS(6),
    PERMISSION_DENIED(7),
    RESOURCE_EXHAUSTED(8),
    FAILED_PRECONDITION(9),
    ABORTED(10),
    OUT_OF_RANGE(11),
    UNIMPLEMENTED(12),
    INTERNAL(13),
    UNAVAILABLE(14),
    DATA_LOSS(15),
    UNAUTHENTICATED(16),
    METADATA_FILE_UNAVAILABLE(101),
    METADATA_ENTRY_NOT_FOUND(102),
    METADATA_JSON_INVALID(103),
    METADATA_HASH_NOT_FOUND(104);

    // Cloud Functions' companion object of its codes.
    public static final CompanionHelper COMPANION = new CompanionHelper();

    public final int value;

    ErrorCode(int value) {
        this.value = value;
    }
}
