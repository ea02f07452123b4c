package unnamed;

/**
 * One visibility flag of a tutorial step: values[1] is the flag's code (11 and 12 ask for the
 * matching tips).
 */
public final class StepFlag {
    public final int[] values;

    public StepFlag(int[] values) {
        this.values = values;
    }
}
