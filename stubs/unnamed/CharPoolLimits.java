// Stand-in for the limit of kotlinx.serialization's CharArrayPool: the most chars the pool keeps.
package unnamed;

public final class CharPoolLimits {
    public static final int MAX_SIZE = 2 * 1024 * 1024;
}
