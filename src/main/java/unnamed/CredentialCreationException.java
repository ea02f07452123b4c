/*
 * Carries a message plus a credential-creation type string, which is either given directly or
 * looked up from a small byte code.
 */
package unnamed;

public final class CredentialCreationException extends BaseMessageException {

  /**
   * Passes the type to the superclass first, then rejects an empty type string.
   */
  public CredentialCreationException(CharSequence msg, String type) {
    super(msg, type);
    if (type.length() <= 0) {
      Preconditions.fail("type must not be empty");
      throw null;
    }
  }

  public CredentialCreationException(CharSequence msg, byte type) {
    // Byte codes 2 to 6 each select a fixed type name, and every other value, including 0, 1 and
    // negatives, selects the user-cancelled type; for example, 4 gives the provider-configuration
    // type.
    super(msg, switch (type) {
      case 2 -> "android.credentials.CreateCredentialException.TYPE_INTERRUPTED";
      case 3 -> "android.credentials.CreateCredentialException.TYPE_NO_CREATE_OPTIONS";
      case 4 -> "androidx.credentials.TYPE_CREATE_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION";
      case 5 -> "android.credentials.CreateCredentialException.TYPE_UNKNOWN";
      case 6 -> "androidx.credentials.TYPE_CREATE_CREDENTIAL_UNSUPPORTED_EXCEPTION";
      default -> "android.credentials.CreateCredentialException.TYPE_USER_CANCELED";
    });
  }

  // does not check the type for emptiness
  public CredentialCreationException(CharSequence msg, String type, int marker) {
    super(msg, type);
  }
}
