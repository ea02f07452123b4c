// Stand-in for the regular expression pattern wrapper of a utility library.
package unnamed;

import java.util.regex.Pattern;

// The same thing as the splitter's PatternSource, which it extends.
public final class RegexPattern extends PatternSource {
    public RegexPattern(Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public String toString() {
        return pattern.toString();
    }
}
