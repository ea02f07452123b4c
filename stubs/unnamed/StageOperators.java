// Stand-in for the renamed default operator that joins record pipeline stages.
package unnamed;

public final class StageOperators {
    public static final StageOperator DEFAULT = new StageOperator();

    private StageOperators() {
    }
}
