// Stand-in for a renamed library internal (CoroutineLauncher); only the members the code calls.
package unnamed;

public class CoroutineLauncher {
}
