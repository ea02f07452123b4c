// Stand-in for Firestore's FieldValue.increment() sentinel.
package unnamed;

public class IncrementValue extends ServerTimestamps {
    public final Comparable operand;

    public IncrementValue(long amount) {
        super("FieldValue.increment");
        this.operand = amount;
    }

    public IncrementValue(double amount) {
        super("FieldValue.increment");
        this.operand = amount;
    }
}
