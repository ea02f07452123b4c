// Stand-in for a counter of pending camera frame tasks; the members the code calls are not written yet.
package unnamed;

public class CompletionSignal {
}
