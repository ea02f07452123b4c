// Stand-in for a renamed library internal (RandomProvider); only the members the code calls.
package unnamed;

public class RandomProvider {
    public static final RandomProvider instance = new RandomProvider();
    // Each thread's own random number generator.
    public final ThreadLocal<java.util.Random> local = new ThreadLocal<java.util.Random>() {
        @Override
        protected java.util.Random initialValue() {
            return new java.util.Random();
        }
    };
    // Kotlin's Random.Default and the generator it uses now.
    public static final DefaultRandomProvider DEFAULT = new DefaultRandomProvider();
    public static final DefaultRandomProvider current = DEFAULT;
}
