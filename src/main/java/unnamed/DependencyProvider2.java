/*
 * Each get call builds a new object from the three providers. Kind 0 makes a FirestoreClient from
 * a context, an event store and a client dependency. Any other kind makes an AssembledService from
 * a new dispatcher and tagged value plus task dependencies, options and a sync coordinator.
 */
package unnamed;

import android.content.Context;

// Builds one of two objects from three providers, chosen by kind.
public final class DependencyProvider2 implements InstanceProvider {
    public final byte kind;
    public final InstanceProvider first;
    public final InstanceProvider second;
    public final InstanceProvider third;

    public DependencyProvider2(InstanceProvider first, InstanceProvider second, InstanceProvider third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object get() {
        InstanceProvider third = this.third;
        ValueProvider second = this.second;
        InstanceProvider first = this.first;
        switch (this.kind) {
            case 0:
                // For kind 0 the first provider must be a ConstantProvider, whose value is read
                // straight from the field; any other type throws ClassCastException.
                Context context = (Context) ((ConstantProvider) first).value;
                EventStore eventStore = (EventStore) second.get();
                return new FirestoreClient((byte) 25, context, eventStore, (ClientDependency) ((ClientDependencyProvider) third).get(), false);
            default:
                TypedDispatcher dispatcher = new TypedDispatcher((byte) 21);
                TaggedValue taggedValue = new TaggedValue((byte) 20);
                // Here the first provider must instead be a TaskDependenciesProvider, so the kind
                // must match how the providers were built.
                TaskDependencies taskDependencies = (TaskDependencies) ((TaskDependenciesProvider) first).get();
                ServiceOptions options = (ServiceOptions) ((ServiceFactory4)second).get();
                return new AssembledService(dispatcher, taggedValue, taskDependencies, options, (SyncCoordinator) ((SyncCoordinatorProvider) third).get());
        }
    }
}
