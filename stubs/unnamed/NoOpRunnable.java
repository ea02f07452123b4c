// Stand-in for a renamed Play services / Firebase internal (NoOpRunnable); only the members the code calls.
package unnamed;

public class NoOpRunnable {
}
