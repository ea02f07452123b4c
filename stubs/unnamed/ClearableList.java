// Stand-in for a renamed library callback interface; RemoteConfigReader implements it.
package unnamed;

public interface ClearableList {
    void clear();
    void clearItems(Object values);
}
