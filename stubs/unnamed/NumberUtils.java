// Stand-in for a renamed library internal (NumberUtils); only the members the code calls.
package unnamed;

public class NumberUtils {

    public static int divideRoundingUp(int value, int divisor) {
        return (value + divisor - 1) / divisor;
    }
}
