// Stand-in for a renamed library callback interface; ClassSupplier implements it.
package unnamed;

public interface ModelLoaderFactory {
    Class getDataClass();
    DataFetcherOwner buildFetcher(Object o);
}
