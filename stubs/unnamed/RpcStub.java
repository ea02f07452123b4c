// Stand-in for another shrunk name of the Play services binder stub; a stub made without a
// descriptor attaches its interface itself.
package unnamed;

public abstract class RpcStub extends BaseBinderStub {

    public RpcStub(int kind) {
        super(null);
    }

    public RpcStub(String descriptor, byte kind) {
        super(descriptor);
    }
}
