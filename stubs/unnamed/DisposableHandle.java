// Stand-in for the coroutine runtime's handle that releases a registration or a pending task (DisposableHandle).
package unnamed;

public interface DisposableHandle {
    void dispose();
}
