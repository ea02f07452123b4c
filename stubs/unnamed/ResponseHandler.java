// Stand-in for a renamed library class that MultiCompletionListener, MultiTaskHandler2 use.
package unnamed;

public class ResponseHandler {
    public ResponseHandler(byte p0) {
    }
}
