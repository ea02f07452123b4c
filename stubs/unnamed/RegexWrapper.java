// Stand-in for Firestore's regular expression value (RegexValue): the pattern and its options.
package unnamed;

public final class RegexWrapper {
    public final String pattern;
    public final String options;

    public RegexWrapper(String pattern, String options) {
        this.pattern = pattern;
        this.options = options;
    }
}
