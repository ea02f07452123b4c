/*
 * Declares a FileValidator that also computes an integer index from DecodeOptions.
 */
package unnamed;

public interface ElementIndexer extends FileValidator {

    int computeIndex(DecodeOptions options);
}
