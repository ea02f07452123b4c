/*
 * Carries a message plus a one-byte code, and records no stack trace when it is created.
 */
package unnamed;

public final class CodedException extends Throwable {
  public final byte code;

  public CodedException(String message, byte code) {
    super(message);
    this.code = code;
  }

  @Override
  public Throwable fillInStackTrace() {
    // no stack trace is captured
    return this;
  }
}
