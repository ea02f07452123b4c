// Stand-in for Kotlin's default Random (renamed): the platform's random number generator.
package unnamed;

public class DefaultRandomProvider {
    public java.util.Random asJavaRandom() {
        return java.util.concurrent.ThreadLocalRandom.current();
    }
}
