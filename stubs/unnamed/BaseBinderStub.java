// Stand-in for another shrunk name of the Play services binder stub; BinderStub does the work.
package unnamed;

public abstract class BaseBinderStub extends BinderStub {

    public BaseBinderStub(String descriptor) {
        super(descriptor);
    }
}
