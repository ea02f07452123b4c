// Stand-in: another shrunk name of the EventBus handle (EndGameFragment posts through it); nothing of its own.
package unnamed;

public class AppEventHub extends EventBus {
}
