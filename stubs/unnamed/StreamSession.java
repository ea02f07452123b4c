// Stand-in for the database client's stream (renamed) as its idle timer closes it: whether it is open, and closing it
// to a state with a status.
package unnamed;

public class StreamSession {
    public boolean open;
    public Object state;
    public OperationStatus status;

    public boolean isReady() {
        return open;
    }

    public void setState(Object state, OperationStatus status) {
        this.state = state;
        this.status = status;
        open = false;
    }
}
