/*
 * Abstract RpcStub subclass whose constructor always passes zero to its parent.
 */
package unnamed;

public abstract class AbstractZeroBase extends RpcStub implements RemoteContract {
    public static final int DEFAULT_FLAGS = 0;

    protected AbstractZeroBase() {
        super(0);
    }
}
