package unnamed;

import java.io.IOException;

/** Indicates problem with decoding CBOR binary strings. */
public final class CborDecodeException extends IOException {
  /**
   * The cause is kept, so callers can inspect the original failure.
   */
  public CborDecodeException(Exception cause) {
    super("Error in decoding CborValue from bytes", cause);
  }

  /**
   * Used when decoding fails without an underlying exception; no cause is attached.
   */
  public CborDecodeException(String message) {
    super(message);
  }
}
