// Stand-in for the chips layout manager's finish criteria: the most rows a layout pass lays out (0: no limit).
package unnamed;

public class FinishCriteria {
    public final int maxRows;

    public FinishCriteria(int maxRows) {
        this.maxRows = maxRows;
    }

    public boolean isFinished(int rows) {
        return maxRows > 0 && rows >= maxRows;
    }
}
