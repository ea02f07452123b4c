package unnamed;

/**
 * One piece of a formatted grammar rule: its text and its style types (1 highlighted, 2 to 9, 13
 * and 14 bold, 10 plain, where a 10 may take its third entry's type).
 */
public final class RuleSegment {
    public final String text;
    public final int[] types;

    public RuleSegment(String text, int[] types) {
        this.text = text;
        this.types = types;
    }
}
