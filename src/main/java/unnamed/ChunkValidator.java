/*
 * Declares a check on one byte chunk whose outcome is read afterward through getResult.
 */
package unnamed;

public interface ChunkValidator {
    boolean verify(byte[] chunk);

    ValidationResult getResult();
}
