// Stand-in for RxJava's UndeliverableException: an error that no subscriber could take.
package unnamed;

public class UnhandledErrorException extends RuntimeException {
    public UnhandledErrorException(String message) {
        super(message);
    }

    public UnhandledErrorException(Throwable cause) {
        super(cause);
    }
}
