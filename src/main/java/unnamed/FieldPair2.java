package unnamed;

/**
 * Holds two TaskScheduler references, and neither is checked for null.
 */
public final class FieldPair2 {
    public final TaskScheduler first;
    public final TaskScheduler second;

    public FieldPair2(TaskScheduler value1, TaskScheduler value2) {
        first = value1;
        second = value2;
    }
}
