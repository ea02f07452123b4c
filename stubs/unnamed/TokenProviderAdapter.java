// Stand-in for the realtime database context's token provider wrapper: the provider a connection asks for its auth
// (or app check) token, and the run loop the answer is handed on. A connection that never connects never asks.
package unnamed;

public final class TokenProviderAdapter {
    public final Object provider;
    public final TaskRunner runLoop;

    public TokenProviderAdapter(Object provider, TaskRunner runLoop) {
        this.provider = provider;
        this.runLoop = runLoop;
    }
}
