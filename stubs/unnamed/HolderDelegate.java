// Stand-in for what a listener holder hands its events to (DispatchTask5 kinds 22 and 23, library code
// nothing constructs): an encoded message, or a task's event.
package unnamed;

public interface HolderDelegate {
    void handle(MessageEncoder message);

    void onTaskEvent(TaskEvent event);
}
