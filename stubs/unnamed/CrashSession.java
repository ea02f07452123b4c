// Stand-in for a renamed Play services / Firebase internal (CrashSession); only the members the code calls.
package unnamed;

public class CrashSession {
}
