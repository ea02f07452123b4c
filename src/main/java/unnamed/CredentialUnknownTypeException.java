/*
 * Credential exception whose type string is the platform's GetCredentialException TYPE_UNKNOWN
 * constant name.
 */
package unnamed;

public final class CredentialUnknownTypeException extends ConfigException2
{
  public CredentialUnknownTypeException(final CharSequence message)
  {
    super(message, "android.credentials.GetCredentialException.TYPE_UNKNOWN");
  }
}
