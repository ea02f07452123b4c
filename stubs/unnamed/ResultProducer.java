// Stand-in for a renamed library callback interface; RemoteConfigReader implements it.
package unnamed;

public interface ResultProducer {
    Object get();
}
