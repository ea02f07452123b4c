// Stand-in for the JSON library's renamed number limits: a number's text may be at most 10,000 characters long.
package unnamed;

public final class NumberLimits {
    public static void a(String number) {
        if (number.length() > 10000) {
            throw new NumberFormatException("Number string too large: " + number.substring(0, 30) + "...");
        }
    }
}
