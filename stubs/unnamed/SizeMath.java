// Stand-in for a renamed protobuf size helper: adds the parts of a message's serialized size.
package unnamed;

public final class SizeMath {
    public static int sum(int a, int b, int c, int d) {
        return a + b + c + d;
    }
}
