// Stand-in for the coroutine library's job that a completion handler watches; the handler hands it on.
package unnamed;

public class ObservedJob {
}
