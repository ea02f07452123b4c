// Stand-in for the reactive library's request arithmetic: demand adds up to Long.MAX_VALUE (unbounded) at most.
package unnamed;

public final class RequestMath {
    public static long addCap(long a, long b) {
        long sum = a + b;
        return sum < 0 ? Long.MAX_VALUE : sum;
    }
}
