// Stand-in for the renamed enum of Tink's key template output prefix types (numbers 0 to 4: unknown prefix, Tink,
// legacy, raw, crunchy), which the messages keep as kinds 2 to 6 (1 unrecognized).
package unnamed;

public final class KindValues {
    // The kind a stored number stands for; 0 for a number that no prefix type has.
    public static int forNumber(int number) {
        return number >= 0 && number <= 4 ? number + 2 : 0;
    }
}
