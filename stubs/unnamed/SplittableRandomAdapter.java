// Stand-in for the renamed random sources of the library: one shared fast generator and one per thread.
package unnamed;

import java.util.Random;

public final class SplittableRandomAdapter {
    public static final Random fastRandom = new Random();
    public static final ThreadLocal<Random> threadLocalRandom = ThreadLocal.withInitial(Random::new);

    private SplittableRandomAdapter() {
    }
}
