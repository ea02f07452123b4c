// Stand-in for the checked exception thrown by the library's chained string builders when an append fails.
package unnamed;

public class BuilderException extends Exception {
    public BuilderException(String message) {
        super(message);
    }
}
