/*
 * Provider that builds a new object on each get, chosen by kind. Kind 0 makes a ConfigClient from
 * the Context held by contextProvider and the value of clientProvider. Any other kind makes a
 * LocalEventStore over the SqliteDatabase from contextProvider.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory6 implements ValueProvider {
    public final byte kind;

    public final ValueProvider contextProvider;

    public final ValueProvider clientProvider;

    public ProviderFactory6(ValueProvider contextProvider, ValueProvider clientProvider, byte kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        byte b = this.kind;
        ValueProvider elem = this.contextProvider;
        switch (b) {
            case 0:
                return new ConfigClient((Context) ((ValueHolder) elem).instance, (AnimationCallback2) ((ValueHolder) this.clientProvider).get());
            default:
                // clientProvider is handed over without calling get, so the store can fetch its
                // value later.
                return new LocalEventStore(new TypedDispatcher((byte) 21), new TaggedValue((byte) 20), StoreConfig.DEFAULT, (SqliteDatabase) ((ValueHolder) elem).get(), this.clientProvider);
        }
    }
}
