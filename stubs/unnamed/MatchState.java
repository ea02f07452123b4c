// Stand-in for a utility library's regex matcher state of a pattern splitter: the matcher over the split string.
package unnamed;

import java.util.regex.Matcher;

public class MatchState {
    public Matcher matcher;
}
