/*
 * A log site identifier made of a delegate site and a non-null qualifier. Two keys are equal only
 * when both parts are equal, so the same delegate with different qualifiers gives different keys.
 */
package unnamed;

public final class LogSiteKey implements LogSiteIdentifier {
    public final LogSiteIdentifier delegate;
    public final Object qualifier;

    public LogSiteKey(LogSiteIdentifier logSiteIdentifier, Object obj) {
        this.delegate = logSiteIdentifier;
        Checks.checkNotNull(obj, "log site qualifier");
        this.qualifier = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LogSiteKey) {
            LogSiteKey logSiteKey = (LogSiteKey) obj;
            if (this.delegate.equals(logSiteKey.delegate) && this.qualifier.equals(logSiteKey.qualifier)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR of the two hashes; this agrees with equals because both parts take part in equality.
        return this.delegate.hashCode() ^ this.qualifier.hashCode();
    }

    @Override
    public final String toString() {
        String delegateText = this.delegate.toString();
        String qualifierText = this.qualifier.toString();
        // The capacity is exact: 47 is the length of the two fixed prefixes (33 + 14), and 3 is
        // the closing "' }".
        StringBuilder sb = new StringBuilder(delegateText.length() + 47 + qualifierText.length() + 3);
        sb.append("SpecializedLogSiteKey{ delegate='");
        sb.append(delegateText);
        sb.append("', qualifier='");
        sb.append(qualifierText);
        sb.append("' }");
        return sb.toString();
    }
}
