// Stand-in for the in-app messaging display's layout module: the presenter and the inflater that each binding
// is built from.
package unnamed;

public class LayoutModule {
    public final Object presenter;
    public final AsyncInflater inflater;

    public LayoutModule(Object presenter, AsyncInflater inflater) {
        this.presenter = presenter;
        this.inflater = inflater;
    }
}
