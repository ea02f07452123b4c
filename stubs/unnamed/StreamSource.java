// Stand-in for the reactive streams Publisher (renamed): a source that a subscriber subscribes to.
package unnamed;

public interface StreamSource {
    void subscribe(Emitter2 subscriber);
}
