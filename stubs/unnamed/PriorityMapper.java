// Stand-in for the event transport's priority mapping: a stored priority number back to its value.
package unnamed;

public final class PriorityMapper {
    public static Priority fromValue(int value) {
        Priority[] values = Priority.values();
        if (value < 0 || value >= values.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return values[value];
    }
}
