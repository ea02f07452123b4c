// Stand-in for the renamed errors of the encoders: no encoder for a type, and size hints that are not supported.
package unnamed;

public final class EncoderErrors {
    private EncoderErrors() {
    }

    public static IllegalArgumentException missingEncoder(Object value) {
        return new IllegalArgumentException("Couldn't find encoder for type "
                + (value == null ? "null" : value.getClass().getCanonicalName()));
    }

    public static void rejectSizeHints() {
        throw new IllegalArgumentException("Requesting a symbol size is not supported");
    }
}
