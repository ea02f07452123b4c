// Stand-in for the coroutine exception handler as an element of a coroutine context.
package unnamed;

public interface ExceptionHandlerElement extends TaskContextElement {
    void handleException(TaskContext context, Throwable exception);
}
