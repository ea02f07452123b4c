/*
 * Maps one long value to another, as each implementation defines.
 */
package unnamed;

public interface LongTransform {
    public long transformLong(long value);
}
