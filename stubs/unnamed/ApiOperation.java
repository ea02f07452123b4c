// Another name of the Firebase Auth API request base (RequestTask).
package unnamed;

public abstract class ApiOperation extends RequestTask {
    public ApiOperation(int kind) {
        super(kind);
    }
}
