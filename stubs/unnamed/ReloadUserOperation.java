// Stand-in for a renamed library class that TaskCompleteCallback uses.
package unnamed;

public class ReloadUserOperation {
    public ReloadUserOperation(byte p0, int p1) {
    }
}
