/*
 * Keeps a list of credential options and refuses an empty one when it is constructed.
 */
package unnamed;

import java.util.List;

public final class CredentialOptionsHolder {

	public final List credentialOptions;

	public CredentialOptionsHolder(List list) {
		this.credentialOptions = list;
		if (list.isEmpty()) {
			ArgumentChecks.fail("credentialOptions should not be empty");
			// If fail returns, throw null raises a NullPointerException, so an empty list never
			// yields an instance.
			throw null;
		}
		if (list.size() > 1) {
			if (!list.isEmpty()) {
				for (CredentialOptionEntry option : (List<CredentialOptionEntry>) list) {
				}
			}
			for (CredentialOptionEntry option : (List<CredentialOptionEntry>) this.credentialOptions) {
			}
		}
	}
}
