// Stand-in for the text that a decoding ChunkValidator gives as its result (renamed).
package unnamed;

public class TextResult extends ValidationResult {
    public String value;
}
