package unnamed;

import java.util.function.IntPredicate;

/**
 * Keeps the digit characters of a string's char stream.
 */
public final class DigitFilter implements IntPredicate {
    @Override
    public final boolean test(int c) {
        return Character.isDigit(c);
    }
}
