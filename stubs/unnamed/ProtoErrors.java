// Stand-in for protobuf's parse-error helpers (InvalidProtocolBufferException factories): each throws, unchecked.
package unnamed;

public final class ProtoErrors {
    public static void fail(String message) {
        throw ProtoErrors.<RuntimeException>sneaky(new InvalidMessageException(message));
    }

    public static void invalidWireType() {
        fail("Protocol message tag had invalid wire type.");
    }

    public static void truncated() {
        fail("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }

    // The UNRECOGNIZED constant of a proto enum has no number.
    public static void unrecognizedEnum() {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    private static <T extends Throwable> T sneaky(Throwable th) throws T {
        throw (T) th;
    }
}
