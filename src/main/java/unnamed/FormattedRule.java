package unnamed;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A rule's example word split into styled pieces for the rules chooser: the part the rule is about
 * (the child media's InfoS2, e.g. "ch" in "chat") is highlighted (type 1), the rest is plain
 * (type 10, with no override in its third entry). A word without that part stays plain.
 */
public final class FormattedRule {
    public final ArrayList<RuleSegment> segments = new ArrayList<>();

    public static FormattedRule parse(String word, String highlighted) {
        FormattedRule rule = new FormattedRule();
        if (word == null) {
            return rule;
        }
        int start = highlighted == null || highlighted.isEmpty() ? -1
                : word.toLowerCase(Locale.ROOT).indexOf(highlighted.toLowerCase(Locale.ROOT));
        if (start < 0) {
            rule.segments.add(new RuleSegment(word, new int[]{10, 0, 0}));
            return rule;
        }
        int end = start + highlighted.length();
        if (start > 0) {
            rule.segments.add(new RuleSegment(word.substring(0, start), new int[]{10, 0, 0}));
        }
        rule.segments.add(new RuleSegment(word.substring(start, end), new int[]{1, 0, 0}));
        if (end < word.length()) {
            rule.segments.add(new RuleSegment(word.substring(end), new int[]{10, 0, 0}));
        }
        return rule;
    }
}
