// Stand-in for the RPC library's base of a call that works on a session: it names the session it runs on.
package unnamed;

public abstract class SessionBase {
    public abstract SessionHandle session();
}
