// Stand-in for the listener that ties a Firebase component to a token provider once the provider is available.
package unnamed;

public final class HandlerBinding implements TokenListener {
    public final ComponentBindings bindings;
    public final ViewActionHandler handler;

    public HandlerBinding(ComponentBindings bindings, ViewActionHandler handler) {
        this.bindings = bindings;
        this.handler = handler;
    }

    // The newest token, for the component that listens through this binding.
    public ChainedBuilder token;

    @Override
    public void onToken(ChainedBuilder token) {
        this.token = token;
    }
}
