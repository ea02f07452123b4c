// Stand-in for the result type that a ChunkValidator gives.
package unnamed;

public class ValidationResult {
}
