// Stand-in for the Realtime Database's priority validation (renamed): a priority is empty, a number or a string.
package unnamed;

public final class PriorityChecks {
    public static boolean isValidPriority(Entry priority) {
        return priority.getPriority().isEmpty() && (priority.isEmpty() || priority instanceof DoubleNode
                || priority instanceof NumberValue || priority instanceof StringNode);
    }
}
