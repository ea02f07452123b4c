// Stand-in for the renamed library class CrashTaskHolder, with the members that its callers use.
package unnamed;

public class CrashTaskHolder {
}
