package unnamed;

import java.util.function.IntFunction;

/**
 * Turns one char of a string's char stream back into a one-character string.
 */
public final class DigitMapper implements IntFunction<String> {
    @Override
    public final String apply(int c) {
        return String.valueOf((char) c);
    }
}
