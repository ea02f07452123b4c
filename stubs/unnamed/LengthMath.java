// Stand-in for an outlined length sum (a string builder's initial capacity): the four lengths added.
package unnamed;

public final class LengthMath {
    public static int sum(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }
}
