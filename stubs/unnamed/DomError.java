// Stand-in for androidx.credentials' DOM error (renamed): its type name.
package unnamed;

public class DomError {
    public final String type;

    public DomError(String type) {
        this.type = type;
    }
}
