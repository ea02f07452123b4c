// Stand-in for the match result of the Kotlin regex library: the matcher of one match and the
// text it ran on.
package unnamed;

import java.util.regex.Matcher;

public class MatcherResult {
    public final Matcher matcher;
    public final CharSequence input;

    public MatcherResult(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }
}
