/*
 * Concrete BaseLoaderPresenter that passes its loader and consumer straight to the base class.
 */
package unnamed;

public final class LoaderPresenter extends BaseLoaderPresenter {
    public LoaderPresenter(DataLoader loader, Consumer consumer) {
        super(loader, consumer);
    }
}
