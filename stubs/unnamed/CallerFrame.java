// Stand-in for Kotlin's CoroutineStackFrame: a frame of a suspended call.
package unnamed;

public interface CallerFrame {
}
