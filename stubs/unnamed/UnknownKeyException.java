// Stand-in for the JSON library's decoding error for a key the target type does not declare.
package unnamed;

public class UnknownKeyException extends IllegalArgumentException {
    public UnknownKeyException(String message) {
        super(message);
    }
}
