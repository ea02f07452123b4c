// Stand-in for a renamed Play services / Firebase internal (CoroutineDebug); only the members the code calls.
package unnamed;

public class CoroutineDebug {
}
