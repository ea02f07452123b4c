package unnamed;

/**
 * One group of alphabet rules for the rules vocabulary: the SQL condition on a rule's InfoS1 that
 * picks its rules ("∅" for the rules that match none of the others) and the rule type it gives them.
 */
public final class QueryCondition {
    public final String Rule;
    public final int TypeID;

    public QueryCondition(String rule, byte typeId) {
        this.Rule = rule;
        this.TypeID = typeId;
    }
}
