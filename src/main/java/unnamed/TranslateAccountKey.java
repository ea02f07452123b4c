/*
 * A model key for an account name. The model name is a fixed prefix followed by UrlHasher's hash
 * of the account name. Equality and hash combine the superclass's result with the account name.
 */
package unnamed;

public final class TranslateAccountKey extends ModelDescriptor {
    public static final int DEFAULT_VERSION = 0;
    public final String accountName;

    public TranslateAccountKey(String str) {
        this.accountName = str;
    }

    @Override
    public final String getModelName() {
        String b = UrlHasher.hash(this.accountName);
        // The initial capacity of 29 exceeds the 26-character prefix by 3; the builder still grows
        // if the hash is longer.
        StringBuilder sb = new StringBuilder(b.length() + 29);
        sb.append("COM.GOOGLE.BASE_TRANSLATE:");
        sb.append(b);
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TranslateAccountKey)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TranslateAccountKey translateAccountKey = (TranslateAccountKey) obj;
        // The comparison treats two null names as equal and otherwise uses String.equals.
        if (this.accountName == translateAccountKey.accountName
                || (this.accountName != null && this.accountName.equals(translateAccountKey.accountName))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the superclass hash plus the name's hash, matching equals, which
        // also requires the superclass to agree.
        return this.accountName.hashCode() + (super.hashCode() * 31);
    }
}
