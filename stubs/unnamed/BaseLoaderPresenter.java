// Stand-in for a renamed library presenter base: the loader it reads from and the consumer it hands results to.
package unnamed;

public abstract class BaseLoaderPresenter {
    public final DataLoader loader;
    public final Consumer consumer;

    public BaseLoaderPresenter(DataLoader loader, Consumer consumer) {
        this.loader = loader;
        this.consumer = consumer;
    }
}
