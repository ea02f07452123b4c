// Stand-in for the renamed library class CrashRecord, with the members that its callers use.
package unnamed;

public final class CrashRecord {
}
