// Stand-in for Firebase Auth's reload-user request: the user's data comes back as it is kept on this machine.
package unnamed;

public class ReloadUserOperation extends ApiOperation {
    public final int version;

    public ReloadUserOperation(byte kind, int version) {
        super(kind);
        this.version = version;
    }

    @Override
    public String getOperationName() {
        return "reload";
    }

    @Override
    public void completeSignIn() {
        succeed(user);
    }
}
