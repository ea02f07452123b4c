// Stand-in for Kotlin's CoroutineScope as a suspend body receives it.
package unnamed;

public class TaskScope {
}
