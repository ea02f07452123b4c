// Stand-in for TODO.
package unnamed;

public class UnhandledErrorException extends RuntimeException {
    public UnhandledErrorException(String message) {
        super(message);
    }
}
