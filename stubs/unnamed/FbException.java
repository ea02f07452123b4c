// Stand-in for the Facebook SDK's FacebookException (renamed).
package unnamed;

public class FbException extends RuntimeException {
    public FbException(String message) {
        super(message);
    }
}
