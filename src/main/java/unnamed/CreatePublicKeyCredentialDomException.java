/*
 * Exception that carries a message and a type string, built by appending the DOM error's type to a
 * fixed credential-type prefix. Both declared error-type constants are 0.
 */
package unnamed;

public final class CreatePublicKeyCredentialDomException extends BaseMessageException {
	public static final int ERROR_TYPE_DEFAULT = 0;
	public static final int ERROR_TYPE_NONE = 0;

	public CreatePublicKeyCredentialDomException(DomError domError, String message) {
		super(message, typeOf(domError));
	}
	private static String typeOf(DomError domError) {
		String type = "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/".concat(
				domError.type);
		if (type.length() <= 0) {
			Preconditions.report("type must not be empty");
			throw null;
		}
		return type;
	}
}
