// Stand-in for the chips layout manager's finish criteria factory: a pass ends after the given number of rows.
package unnamed;

public class CriteriaFactory {
    public FinishCriteria create(int maxRows) {
        return new FinishCriteria(maxRows);
    }
}
