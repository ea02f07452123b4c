// Stand-in for the Kotlin regex match groups (MatcherMatchResult.groups) under its shrunk name: the groups of the
// matcher that its owner holds first.
package unnamed;

import java.util.regex.Matcher;

public class MatchGroups {
    public final DispatchHolder owner;

    public MatchGroups(DispatchHolder owner) {
        this.owner = owner;
    }

    public int size() {
        return ((Matcher) owner.first).groupCount() + 1;
    }

    public String get(int index) {
        return ((Matcher) owner.first).group(index);
    }
}
