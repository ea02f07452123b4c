// Stand-in for a renamed library holder of two references that RoomInvalidationTask kind 19 clears (releases).
package unnamed;

public class HolderState {
    public Object primary;
    public Object secondary;
}
