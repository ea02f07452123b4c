// Stand-in for the string splitter's regular expression source (a renamed library class): the pattern a split matches.
package unnamed;

import java.util.regex.Pattern;

public class PatternSource {
    public Pattern pattern;
}
