/*
 * Declares an ErrorHandler test, plus a shared ByteRangeFilter default.
 */
package unnamed;

public interface ItemFilter {
    public static final ByteRangeFilter DEFAULT_FILTER = new ByteRangeFilter((byte) 10);

    boolean accept(ErrorHandler errorHandler);
}
