// Stand-in for the camera library's cancelled operation exception as a camera control's update makes it (a
// merged class made with a kind): the update was replaced by a newer one.
package unnamed;

public class CancelledUpdateException extends OperationCancelledException {
    public CancelledUpdateException(String message, byte kind) {
        super(message, null);
    }
}
