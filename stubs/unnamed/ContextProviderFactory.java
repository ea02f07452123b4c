// Stand-in for the renamed Dagger factories of the support SDK's graph that build from the app context: kind 3 gives
// the context's Resources; the other kinds give the context itself.
package unnamed;

import android.content.Context;

public class ContextProviderFactory implements ListenerBase {
    public final ProviderFactory contextProvider;
    public final byte kind;

    public ContextProviderFactory(ProviderFactory contextProvider, byte kind) {
        this.contextProvider = contextProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Context context = (Context) contextProvider.get();
        return kind == 3 ? context.getResources() : context;
    }
}
