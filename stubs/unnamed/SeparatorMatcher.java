// Stand-in for the collection library's character matcher used as a splitter's separator: it
// matches any of the given separator characters.
package unnamed;

public final class SeparatorMatcher {
    public final String separators;

    public SeparatorMatcher(String separators) {
        this.separators = separators;
    }

    public boolean matches(char c) {
        return separators.indexOf(c) >= 0;
    }
}
