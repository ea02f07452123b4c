/*
 * Base class for dispatchers stored in a task context under InAppNotifier.KEY, the key withContext
 * compares to decide whether to dispatch. Lookups and removals accept either that key or a
 * ConfiguredDelegate built over it. By default, work is sent to SharedDispatchers.DEFAULT.
 */
package unnamed;

public abstract class TaskDispatcher extends ContextElement implements ContextItem {
    public static final ConfiguredDelegate Key = new ConfiguredDelegate(InAppNotifier.KEY, new TaggedMapper((byte) 15));

    public TaskDispatcher() {
        super(InAppNotifier.KEY);
    }

    @Override
    public final TaskContextElement get(ContextKey contextKey) {
        // A ConfiguredDelegate matches when it is this element's key or delegates to it. Its
        // settings function then decides whether this element is returned.
        if (contextKey instanceof ConfiguredDelegate) {
            ConfiguredDelegate configuredDelegate = (ConfiguredDelegate) contextKey;
            ContextKey ownKey = this.key;
            if (ownKey != configuredDelegate && configuredDelegate.delegate != ownKey) {
                return null;
            }
            TaskContextElement item = (TaskContextElement) configuredDelegate.settings.invoke(this);
            if (item != null) {
                return item;
            }
        } else if (InAppNotifier.KEY == contextKey) {
            return this;
        }
        return null;
    }

    public void dispatch(TaskContext context, Runnable block) {
        SharedDispatchers.DEFAULT.dispatch(context, block);
    }

    @Override
    public final TaskContext minusKey(ContextKey contextKey) {
        // Mirrors get(): when the key would find this element, removing it leaves the empty
        // context; otherwise this element is returned unchanged.
        TaskContext dispatcher = this;
        if (contextKey instanceof ConfiguredDelegate) {
            ConfiguredDelegate configuredDelegate = (ConfiguredDelegate) contextKey;
            ContextKey ownKey = this.key;
            if (ownKey != configuredDelegate && configuredDelegate.delegate != ownKey) {
                return this;
            }
            if ((TaskContextElement) configuredDelegate.settings.invoke(this) == null) {
                return dispatcher;
            }
        } else if (InAppNotifier.KEY != contextKey) {
            return dispatcher;
        }
        dispatcher = EmptyTaskContext.INSTANCE;
        return dispatcher;
    }

    public boolean isDispatchNeeded(TaskContext context) {
        // Every subclass except UnconfinedDispatcher asks for dispatch.
        return !(this instanceof UnconfinedDispatcher);
    }

    public TaskDispatcher limitedParallelism(int parallelism, String name) {
        // The parallelism value is checked before a LimitedDispatcher wraps this dispatcher.
        ParallelismChecks.check(parallelism);
        return new LimitedDispatcher(this, parallelism, name);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + DebugStrings.hexAddress(this);
    }
}
