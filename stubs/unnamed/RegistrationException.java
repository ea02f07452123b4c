// Stand-in for Firebase's InvalidRegistrarException: a component registrar could not be loaded.
package unnamed;

public final class RegistrationException extends RuntimeException {

    public RegistrationException(String message) {
        super(message);
    }

    public RegistrationException(String message, Throwable cause) {
        super(message, cause);
    }
}
