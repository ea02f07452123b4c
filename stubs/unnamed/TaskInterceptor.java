// Stand-in for the continuation interceptor element of a coroutine context (found under ContextKeys.INTERCEPTOR).
package unnamed;

public interface TaskInterceptor extends TaskContextElement {
}
