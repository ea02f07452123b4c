// Stand-in for gRPC's Status.Code (renamed), in gRPC's order.
package unnamed;

public enum StatusCode {
    OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, DEADLINE_EXCEEDED, NOT_FOUND, ALREADY_EXISTS, PERMISSION_DENIED,
    RESOURCE_EXHAUSTED, FAILED_PRECONDITION, ABORTED, OUT_OF_RANGE, UNIMPLEMENTED, INTERNAL, UNAVAILABLE, DATA_LOSS,
    UNAUTHENTICATED;

    // The code's number (its position here) as ASCII digits, as the status header carries it.
    public final byte[] bytes = Integer.toString(ordinal()).getBytes(java.nio.charset.StandardCharsets.US_ASCII);
}
