// Stand-in for the on-device translation library's exception (a model that cannot be found,
// parsed, downloaded or loaded).
package unnamed;

public class ModelException extends Exception {
    public ModelException(String message) {
        super(message);
    }

    public ModelException(String message, Throwable cause) {
        super(message, cause);
    }
}
