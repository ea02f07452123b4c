// Stand-in for a renamed Play services / Firebase internal (ContainerRunnable); only the members the code calls.
package unnamed;

public class ContainerRunnable {
}
