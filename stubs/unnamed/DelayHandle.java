// Stand-in for kotlinx coroutines' DisposableHandle (renamed): cancels what was scheduled.
package unnamed;

public interface DelayHandle {
    void dispose();
}
