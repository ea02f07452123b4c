// Stand-in for the listener that ties a Firebase component to a token provider once the provider is available.
package unnamed;

public final class HandlerBinding {
    public final ComponentBindings bindings;
    public final ViewActionHandler handler;

    public HandlerBinding(ComponentBindings bindings, ViewActionHandler handler) {
        this.bindings = bindings;
        this.handler = handler;
    }
}
