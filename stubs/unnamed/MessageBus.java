// Stand-in for another shrunk name of the app's greenrobot EventBus handle: it is EventBus.
package unnamed;

public class MessageBus extends EventBus {
}
