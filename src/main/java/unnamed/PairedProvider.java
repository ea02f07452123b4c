/*
 * A provider that combines two other providers, building a new object from both of their values on
 * each get().
 */
package unnamed;

public final class PairedProvider implements Provider4 {
    public final Provider4 first;
    public final Provider4 second;
    public final byte kind;
    public PairedProvider(Provider4 first, Provider4 second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        Provider4 second = this.second;
        Provider4 first = this.first;
        // Kind 0 builds a SessionCreator, and any other kind builds a SuspendOwner. first.get() is
        // always evaluated before second.get().
        switch(kind) {
        case 0:
            return new SessionCreator((ProviderKeyA)first.get(), (ProviderKeyB)second.get());
        default:
            return new SuspendOwner((ValueProvider2)first.get(), (ValueProvider2)second.get());
        }
    }
}
