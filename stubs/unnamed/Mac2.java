// Stand-in for the app-services component factory (ComponentFactory) under its shrunk name: builds a component from
// the ones the container already holds.
package unnamed;

public interface Mac2 {
    Object createComponent(ComponentContainer container);
}
