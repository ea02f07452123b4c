/*
 * Loader contract: canHandle tests whether an input is supported, and load produces a LoadResult
 * from it.
 */
package unnamed;

public interface ResourceLoader {
    boolean canHandle(Object obj);

    LoadResult load(Object obj, int i, int i2, DecodeOptions decodeOptions);
}
