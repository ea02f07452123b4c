// Stand-in for the Play services API exception that carries the status code of a failed call.
package unnamed;

public final class ServiceException extends RuntimeException {
    public final int statusCode;

    public ServiceException(int statusCode, String message, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }
}
