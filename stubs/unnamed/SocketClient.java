// Stand-in for a renamed library class that ActionRunnable2 uses.
package unnamed;

public class SocketClient {
    public Object executor;
}
