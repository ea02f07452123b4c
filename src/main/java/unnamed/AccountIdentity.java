/*
 * Holds an account name and a default flag as a value object whose equality and hash depend only
 * on those two fields, since the other compared and hashed parts are constants. The constructor
 * passes the name to ObjectChecks.checkNotNull before storing it.
 */
package unnamed;

import java.util.Arrays;

public final class AccountIdentity {
    public final String accountName;

    public final boolean isDefault;

    public AccountIdentity(
            String accountName,
            boolean isDefault) {
        ObjectChecks.checkNotNull(accountName);
        this.accountName = accountName;
        ObjectChecks.checkNotNull("com.google.android.gms");
        this.isDefault = isDefault;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once; otherwise the other object must be an
        // AccountIdentity with an equal name and the same flag.
        if (this != obj) {
            if (obj instanceof AccountIdentity) {
                AccountIdentity acctIdentity = (AccountIdentity) obj;
                if (ObjectsUtil.equal(this.accountName, acctIdentity.accountName)) {
                    if (ObjectsUtil.equal("com.google.android.gms", "com.google.android.gms")
                            && ObjectsUtil.equal(null, null)) {
                        if (this.isDefault == acctIdentity.isDefault) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed entries are identical for every instance, so two instances that are equal
        // under equals always hash alike.
        return Arrays.hashCode(new Object[]{this.accountName, "com.google.android.gms", null, 4225, this.isDefault});
    }

    @Override
    public final String toString() {
        // Returns the name on its own, with no flag.
        String str = this.accountName;
        if (str != null) {
            return str;
        }
        ErrorUtils.fail(null);
        throw null;
    }
}
