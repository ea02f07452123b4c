// Stand-in for the processing exception of the camera library: a list handler refused its input.
package unnamed;

public class ProcessingException extends Exception {
    public ProcessingException(String message) {
        super(message);
    }

    public ProcessingException(Throwable cause) {
        super(cause);
    }
}
