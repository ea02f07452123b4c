// Stand-in for a renamed consumer of surface events.
package unnamed;

public interface EventConsumer {
    void accept(Object event);
}
