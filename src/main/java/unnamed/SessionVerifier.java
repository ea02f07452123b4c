/*
 * MessageParser bound to one session. verifySession throws a DecodeException carrying
 * MissingFieldsException's message when Delegate.isInitialized(session, true) reports the session
 * incomplete.
 */
package unnamed;

public final class SessionVerifier implements MessageParser {
  public static final MessageExtensionRegistry LOGGER = MessageExtensionRegistry.getInstance();
  public final MessageBase session;

  public SessionVerifier(MessageBase session) {
    this.session = session;
  }

  public static void verifySession(MessageBase session) throws DecodeException {
    if (!Delegate.isInitialized(session, true)) {
      throw new DecodeException(new MissingFieldsException().getMessage());
    }
  }
}
