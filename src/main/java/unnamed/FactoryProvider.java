/*
 * A provider whose kind selects one of three constructions. Each call resolves its dependencies
 * from the stored providers and returns a new object. Kind 0 builds a DataCollectionState from a
 * settings store and the app's default data-collection flag, and subscribes a change listener on
 * the publisher. Kind 1 builds a CampaignManager, and any other kind builds a FieldPair2.
 */
package unnamed;

import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FactoryProvider implements ValueProvider {
    public final byte kind;
    public final Object thisParam;
    public final ValueProvider second;
    public final ValueProvider third;

    /**
     * thisParam is a module for kind 0 but a provider for the other kinds; if the pairing is
     * wrong, the casts in get fail with ClassCastException.
     */
    public FactoryProvider(Object obj, ValueProvider valueProvider, ValueProvider valueProvider2, byte b) {
        this.kind = b;
        this.thisParam = obj;
        this.second = valueProvider;
        this.third = valueProvider2;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                DataCollectionModule module = (DataCollectionModule) this.thisParam;
                SettingsStore settingsStore = (SettingsStore) ((SettingsProvider) this.second).get();
                Publisher publisher = (Publisher) ((PublisherProvider) this.third).get();
                Object shared = DataCollectionState.SHARED;
                AppInstance appInstance = (AppInstance) module.app;
                DataCollectionState state = new DataCollectionState((byte) 16, false);
                state.settings = settingsStore;
                boolean enabled = appInstance.isDataCollectionDefaultEnabled();
                state.enabled = new AtomicBoolean(enabled);
                DataCollectionChangeListener listener = new DataCollectionChangeListener((byte) 0);
                EventPublisher eventPublisher = (EventPublisher) publisher;
                // Each call subscribes a new listener on the publisher's own executor, so repeated
                // get calls register listeners repeatedly.
                eventPublisher.subscribe(eventPublisher.executor, listener);
                return state;
            case 1:
                return new CampaignManager((CampaignSource) ((ValueProvider) this.thisParam).get(), (Application) this.second.get(), (Callback2) ((CallbackProvider) this.third).get());
            default:
                FieldEntry first = (FieldEntry) ((ValueProvider) this.thisParam).get();
                FieldEntry middle = (FieldEntry) this.second.get();
                FieldEntry last = (FieldEntry) this.third.get();
                return new FieldPair2(first, last);
        }
    }
}
