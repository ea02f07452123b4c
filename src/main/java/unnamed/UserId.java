/*
 * Identity value compared and hashed by its identifier string.
 */
package unnamed;

public final class UserId extends IdentityBase {
    public final String identifier;

    public UserId(String str) {
        this.identifier = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof IdentityBase) {
            // Compares identifier strings only; a null identifier throws NullPointerException here
            // and in hashCode.
            return this.identifier.equals(((UserId) ((IdentityBase) obj)).identifier);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Derived from identifier alone, so equal identifiers give equal hashes.
        return this.identifier.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return StringUtils.joinParts(new StringBuilder("User{identifier="), this.identifier, "}");
    }
}
