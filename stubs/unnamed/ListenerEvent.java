// Stand-in for a renamed library callback interface; TaggedCallback implements it.
package unnamed;

public interface ListenerEvent {
    void invoke(Object obj);
}
