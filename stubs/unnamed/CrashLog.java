// Stand-in for the renamed library class CrashLog, with the members that its callers use.
package unnamed;

public final class CrashLog {
}
