package unnamed;

/** The protocol message had an invalid wire type. */
public final class InvalidWireTypeException extends MessageParseException {
  /**
   * The message is fixed, and no cause or tag value is carried.
   */
  public InvalidWireTypeException() {
    super("Protocol message tag had invalid wire type.");
  }
}
