// Stand-in for a renamed library class that TaskCompleteCallback uses.
package unnamed;

public class ResponseDispatcher {
    public ResponseDispatcher(TaskCompleteCallback p0, byte p1) {
    }
}
