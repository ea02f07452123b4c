/*
 * Immutable pair of a regular-expression pattern and its options string, both required to be
 * non-null, compared and hashed by content.
 */
package unnamed;

import java.util.Objects;

public final class RegexValue {
    public final String pattern;
    public final String options;

    public RegexValue(String str, String str2) {
        // Rejecting null here lets equals and hashCode call methods on both fields without checks.
        Objects.requireNonNull(str, "Provided pattern must not be null.");
        Objects.requireNonNull(str2, "Provided options must not be null.");
        this.pattern = str;
        this.options = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RegexValue) {
            RegexValue regexValue = (RegexValue) obj;
            return this.pattern.equals(regexValue.pattern) && this.options.equals(regexValue.options);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 31 times the pattern hash plus the options hash, consistent with equals over both
        // strings.
        return this.options.hashCode() + (this.pattern.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RegexValue{pattern='");
        sb.append(this.pattern);
        sb.append("', options='");
        return StringUtils.finish(sb, this.options, "'}");
    }
}
