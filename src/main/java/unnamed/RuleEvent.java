package unnamed;

/**
 * A message to the rules' learn-words pages: type 1 starts listening and type 2 hides the mic on
 * the page at position; type 3 tells the other pages that the rule was expanded or collapsed.
 */
public final class RuleEvent {
    public final int type;
    public final int position;
    public final boolean expanded;

    public RuleEvent(int type, int position) {
        this.type = type;
        this.position = position;
        this.expanded = false;
    }

    public RuleEvent(int position, boolean expanded) {
        this.type = 3;
        this.position = position;
        this.expanded = expanded;
    }
}
