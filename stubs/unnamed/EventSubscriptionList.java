// Stand-in: another shrunk name of the EventBus handle (the onboarding end screen posts through it); nothing of its own.
package unnamed;

public class EventSubscriptionList extends EventBus {
}
