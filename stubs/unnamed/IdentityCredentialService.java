// Stand-in for Play services' IIdentityCredentialService: the identity credentials service's binder interface.
package unnamed;

import android.os.IInterface;

public interface IdentityCredentialService extends IInterface {
}
