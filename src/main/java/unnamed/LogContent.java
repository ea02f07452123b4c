/*
 * Wraps a log message string as a LogValue whose equality and hash depend only on that content.
 */
package unnamed;

public final class LogContent extends LogValue {
    public final String content;

    public LogContent(String str) {
        this.content = str;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to itself, or to any LogValue whose content string matches.
        boolean z = obj == this;
        if (!z) {
            if (obj instanceof LogValue) {
                obj = ((LogContent) ((LogValue) obj)).content;
                return this.content.equals(obj);
            }
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return 1000003 ^ this.content.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.finish(new StringBuilder("Log{content="), this.content, "}");
    }
}
