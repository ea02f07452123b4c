/*
 * Immutable value holding three identifiers, of which crashlyticsInstallId is required and the
 * other two may be null. equals, hashCode and toString all cover the same three fields, so two
 * instances with equal strings, and nulls in the same places, compare equal and hash alike.
 */
package unnamed;

public final class InstallIds {
    public final String firebaseAuthToken;
    public final String firebaseInstallationId;
    public final String crashlyticsInstallId;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallIds) {
            InstallIds installIds = (InstallIds) obj;
            if (this.crashlyticsInstallId.equals(installIds.crashlyticsInstallId)) {
                String firebaseInstallationId = this.firebaseInstallationId;
                String firebaseInstallationId2 = installIds.firebaseInstallationId;
                // Null-safe comparison: two nulls match, while a null and a value do not.
                if (firebaseInstallationId == null ? firebaseInstallationId2 == null : firebaseInstallationId.equals(firebaseInstallationId2)) {
                    String firebaseAuthToken = this.firebaseAuthToken;
                    String firebaseAuthToken2 = installIds.firebaseAuthToken;
                    if (firebaseAuthToken == null ? firebaseAuthToken2 == null : firebaseAuthToken.equals(firebaseAuthToken2)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in order, crashlyticsInstallId first: each step xors in the field's
        // hash, with null counting as 0, then multiplies by 1000003, and the last field is xored
        // in without the final multiply.
        int hashCode = ((this.crashlyticsInstallId.hashCode() ^ 1000003) * 1000003);
        String str = this.firebaseInstallationId;
        int hashCode2 = ((hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003);
        String str2 = this.firebaseAuthToken;
        return hashCode2 ^ (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InstallIds{crashlyticsInstallId=");
        sb.append(this.crashlyticsInstallId);
        sb.append(", firebaseInstallationId=");
        sb.append(this.firebaseInstallationId);
        // The label reads firebaseAuthenticationToken although the field is firebaseAuthToken.
        sb.append(", firebaseAuthenticationToken=");
        return StringUtils.finish(sb, this.firebaseAuthToken, "}");
    }

    /**
     * A null first argument never yields an instance: failNull runs and, if it returns, throw null
     * raises a NullPointerException.
     */
    public InstallIds(String str, String str2, String str3) {
        if (str != null) {
            this.crashlyticsInstallId = str;
            this.firebaseInstallationId = str2;
            this.firebaseAuthToken = str3;
            return;
        }
        Logger2.failNull("Null crashlyticsInstallId");
        throw null;
    }
}
