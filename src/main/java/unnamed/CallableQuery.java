/*
 * Runs one of two lookups against the event store held by a DbHolder. A mode byte fixed at
 * construction picks which lookup runs.
 */
package unnamed;

public final class CallableQuery implements ResultTask {

    public final byte mode;

    public final DbHolder holder;

    public final EventContext request;

    public CallableQuery(DbHolder holder, EventContext request, byte mode) {
        this.mode = mode;
        this.holder = holder;
        this.request = request;
    }

    @Override
    public final Object execute() {
        // Mode 0 asks the store for a Boolean through EventLookup mode 0. Any other mode returns
        // the Iterable from EventLookup mode 1.
        switch (this.mode) {
            case 0: {
                EventStore eventStore = (EventStore) this.holder.store;
                // getClass() only forces a NullPointerException when the holder's store is null,
                // before the lookup object is built.
                eventStore.getClass();
                Boolean aBoolean = (Boolean) eventStore.runQuery(
                    new EventLookup(eventStore, this.request, (byte) 0)
                );
                // Unboxing throws NullPointerException if the query returned null, so a null
                // Boolean never reaches the caller.
                aBoolean.booleanValue();
                return aBoolean;
            }
            default: {
                EventStore eventStore2 = (EventStore) this.holder.store;
                eventStore2.getClass();
                return (Iterable) eventStore2.runQuery(
                    new EventLookup(eventStore2, this.request, (byte) 1)
                );
            }
        }
    }
}
