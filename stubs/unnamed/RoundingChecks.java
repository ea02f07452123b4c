// Stand-in for Guava's math preconditions (renamed): UNNECESSARY rounding fails when rounding was needed.
package unnamed;

public final class RoundingChecks {
    public static void checkUnnecessary(boolean exact) {
        if (!exact) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }
}
