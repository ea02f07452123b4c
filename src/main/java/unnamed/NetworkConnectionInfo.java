/*
 * Value object pairing a network type with a mobile subtype, either of which may be null.
 * Equality, hashing and the text form each use both fields.
 */
package unnamed;

public final class NetworkConnectionInfo extends ConnectionInfoBase
{
    public final MobileSubtype mobileSubtype;
    public final NetworkType networkType;
    
    public NetworkConnectionInfo(final NetworkType networkType, final MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }
    
    /**
     * The other object is checked against the base class but read through a cast to this class, so
     * it must be a NetworkConnectionInfo. Each field matches when both values are null or when
     * equals() holds between them.
     */
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ConnectionInfoBase) {
            final ConnectionInfoBase connectionInfoBase = (ConnectionInfoBase)o;
            final NetworkType a = this.networkType;
            if (a == null) {
                if (((NetworkConnectionInfo)connectionInfoBase).networkType == null) {
                    final MobileSubtype b = this.mobileSubtype;
                    final MobileSubtype mobileSubtype = ((NetworkConnectionInfo)connectionInfoBase).mobileSubtype;
                    if (b == null) {
                        if (mobileSubtype != null) {
                            return false;
                        }
                    }
                    else if (!b.equals(mobileSubtype)) {
                        return false;
                    }
                    return true;
                }
            }
            else if (a.equals(((NetworkConnectionInfo)connectionInfoBase).networkType)) {
                final MobileSubtype b = this.mobileSubtype;
                final MobileSubtype mobileSubtype = ((NetworkConnectionInfo)connectionInfoBase).mobileSubtype;
                if (b == null) {
                    if (mobileSubtype != null) {
                        return false;
                    }
                }
                else if (!b.equals(mobileSubtype)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }
    
    /**
     * A null field hashes as 0. The first hash is XORed with 0xF4243, which is 1000003, and
     * multiplied by 1000003 with int overflow. The result is then XORed with the second hash. With
     * both fields null this gives -721379959.
     */
    @Override
    public final int hashCode() {
        final NetworkType networkType = this.networkType;
        int hashCode = 0;
        int hashCode2;
        if (networkType == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = networkType.hashCode();
        }
        final int n = (hashCode2 ^ 0xF4243) * 1000003;
        final MobileSubtype mobileSubtype = this.mobileSubtype;
        if (mobileSubtype != null) {
            hashCode = mobileSubtype.hashCode();
        }
        return n ^ hashCode;
    }
    
    /**
     * String.valueOf prints a null field as "null".
     */
    @Override
    public final String toString() {
        final String value = String.valueOf(this.networkType);
        final String value2 = String.valueOf(this.mobileSubtype);
        final StringBuilder sb = new StringBuilder();
        sb.append("NetworkConnectionInfo{networkType=");
        sb.append(value);
        sb.append(", mobileSubtype=");
        sb.append(value2);
        sb.append("}");
        return sb.toString();
    }
}
