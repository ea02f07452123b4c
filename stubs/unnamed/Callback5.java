// Stand-in for a renamed library callback interface; ValueWrapper implements it.
package unnamed;

public interface Callback5 {
    void invoke(Object listener);
}
