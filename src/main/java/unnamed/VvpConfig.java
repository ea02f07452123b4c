/*
 * Immutable value holder for a list of rules, a set of standard parameters, an optional set of
 * in-scope event names and a shadow flag. Equality, hashing and the text form are built from all
 * four.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class VvpConfig {
    /**
     * rules and standardParams must be non-null, because equals, hashCode and toString dereference
     * them; inScopeEventNames may be null.
     */
    public VvpConfig(List rules, Set standardParams, HashSet inScopeEventNames, boolean isShadowEnabled) {
        this.rules = rules;
        this.standardParams = standardParams;
        this.inScopeEventNames = inScopeEventNames;
        this.isShadowEnabled = isShadowEnabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VvpConfig)) {
            return false;
        }
        VvpConfig other = (VvpConfig) obj;
        return this.rules.equals(other.rules)
                && this.standardParams.equals(other.standardParams)
                && ObjectEquality.areEqual(this.inScopeEventNames, other.inScopeEventNames)
                && this.isShadowEnabled == other.isShadowEnabled;
    }

    /**
     * Standard 31-multiplier chaining over the four fields in declaration order, with a null
     * event-name set counted as 0 and the flag as 1 or 0.
     */
    public final int hashCode() {
        int result = this.rules.hashCode();
        result = result * 31 + this.standardParams.hashCode();
        HashSet hashSet = this.inScopeEventNames;
        result = result * 31 + (hashSet == null ? 0 : hashSet.hashCode());
        return result * 31 + (this.isShadowEnabled ? 1 : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("VVPConfig(rules=");
        sb.append(this.rules);
        sb.append(", standardParams=");
        sb.append(this.standardParams);
        sb.append(", inScopeEventNames=");
        sb.append(this.inScopeEventNames);
        sb.append(", isShadowEnabled=");
        // The flag and a closing ')' finish the text, and QueryBuilder.appendAndClose returns the
        // result.
        return QueryBuilder.appendAndClose(sb, this.isShadowEnabled, ')');
    }

    public final List rules;
    public final Set standardParams;
    public final HashSet inScopeEventNames;
    public final boolean isShadowEnabled;
}
