// Stand-in for the renamed serialization exception of the serialization library.
package unnamed;

public class FieldException extends IllegalArgumentException {
    public FieldException(String message) {
        super(message);
    }
}
