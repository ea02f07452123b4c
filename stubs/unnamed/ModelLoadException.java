// Stand-in for ML Kit's MlKitException for a model that cannot be loaded.
package unnamed;

public class ModelLoadException extends Exception {
    public ModelLoadException(String message) {
        super(message);
    }

    public ModelLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
