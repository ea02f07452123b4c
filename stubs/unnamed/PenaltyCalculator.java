// Stand-in for the QR code library's mask penalty rule 1: in each row (horizontal) or column, a run of five or
// more cells of one color adds 3, and 1 more for each cell past five.
package unnamed;

public final class PenaltyCalculator {
    private PenaltyCalculator() {
    }

    public static int penaltyRuns(NoResourcesListener matrix, boolean horizontal) {
        int lines = horizontal ? matrix.height : matrix.width;
        int length = horizontal ? matrix.width : matrix.height;
        byte[][] cells = matrix.cells;
        int penalty = 0;
        for (int i = 0; i < lines; i++) {
            int run = 0;
            int previous = -1;
            for (int j = 0; j < length; j++) {
                int value = horizontal ? cells[i][j] : cells[j][i];
                if (value == previous) {
                    run++;
                } else {
                    if (run >= 5) {
                        penalty += 3 + (run - 5);
                    }
                    run = 1;
                    previous = value;
                }
            }
            if (run >= 5) {
                penalty += 3 + (run - 5);
            }
        }
        return penalty;
    }
}
