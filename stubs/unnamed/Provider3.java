// Stand-in for a renamed library callback interface; LazyHolderProvider implements it.
package unnamed;

public interface Provider3 {
    Object get();
}
